/*
 * Contract for a bounded range of comparable values that can report whether it is empty and
 * whether two values are in order.
 */
package unnamed;

public interface Ordering<T extends Comparable<? super T>> extends BoundedRange<T> {
    boolean isEmpty();

    boolean isOrdered(T first, T second);
}
