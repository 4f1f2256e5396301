/*
 * Stand-in for the object store's query results.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    public RealmResults(List<E> items) {
        super(items);
    }
}
