/*
 * Stand-in for the object store's result list type.
 */
package e.c;

import java.util.ArrayList;
import java.util.List;

public class n<E> extends ArrayList<E> {
    public n(List<E> items) {
        super(items);
    }
}
