/*
 * Stand-in for the object store's query results.
 */
package e.c;

import java.util.List;

public class a0<E> extends n<E> {
    public a0(List<E> items) {
        super(items);
    }
}
