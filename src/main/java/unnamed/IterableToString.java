/*
 * Base iterable whose toString lists elements in brackets separated by comma and space, giving
 * "[]" when empty. A subclass must also be an IterableView, or toString throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public abstract class IterableToString<E> implements Iterable<E> {
    @Override
    public final String toString() {
        IterableView iterableView = (IterableView) this;
        StringBuilder sb = new StringBuilder();
        Iterator<Object> it = iterableView.iterator();
        sb.append('[');
        boolean z = true;
        while (it.hasNext()) {
            if (!z) {
                sb.append(", ");
            }
            z = false;
            sb.append(it.next());
        }
        sb.append(']');
        return sb.toString();
    }
}
