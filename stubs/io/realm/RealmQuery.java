/*
 * Stand-in for the object store's query: filters and sorts a snapshot of the stored objects by
 * their field values.
 */
package io.realm;

import e.c.a0;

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

    /** Equal-to on a field. */
    public RealmQuery<E> e(String field, Object value) {
        List<E> kept = new ArrayList<>();
        for (E item : items) {
            if (Objects.equals(value(item, field), value)) {
                kept.add(item);
            }
        }
        items = kept;
        return this;
    }

    /** Ascending sort on a field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> q(String field) {
        items.sort(Comparator.comparing(item -> (Comparable) value(item, field),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return this;
    }

    /** Find all. */
    public a0<E> h() {
        return new a0<>(items);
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
