/*
 * Stand-in for the object store's query: filters and sorts a snapshot of the stored objects by
 * their field values.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Class<E> type;
    private List<E> items;

    public RealmQuery(Class<E> type, List<E> items) {
        this.type = type;
        this.items = items;
    }

        public RealmQuery<E> equalTo(String field, Object value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (Objects.equals(value(item, field), value)) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    /** Ascending. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String field) {
        items.sort(Comparator.comparing(item -> (Comparable) value(item, field),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return this;
    }

    public RealmResults<E> findAll() {
        // A fixed copy in this stub, while Realm's results are live and follow later writes.
        return new RealmResults<>(items);
    }

    private Object value(E item, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + field + " in " + type.getSimpleName(), e);
        }
    }
}
