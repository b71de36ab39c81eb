/*
 * Holds a vr4 callback, a lock object and an untyped ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder<T> {
    public vr4 callback;
    public Object lock = new Object();
    public ArrayList items = new ArrayList();
}
