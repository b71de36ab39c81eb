/*
 * Wraps an AtomicReferenceArray that grows on writes past its end, while reads past the end return
 * null. When set needs more room, it swaps the volatile field for a larger copy. size reports
 * capacity, not a count of stored elements.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    /**
     * A negative index is not caught here, so AtomicReferenceArray throws
     * IndexOutOfBoundsException.
     */
    public final T get(int index) {
        AtomicReferenceArray<T> current = this.array;
        return (index < current.length() ? current.get(index) : null);
    }

    public final void set(int index, T value) {
        AtomicReferenceArray<T> current = this.array;
        int size = current.length();

        if (index < size) {
            current.set(index, value);
            return;
        }

        // Grow to at least double the current length, or enough to hold the index
        int newSize = index + 1;
        // E.g. length 4 and index 5: index+1 gives 6 and doubling gives 8, so the new length is 8.
        int grownSize = size * 2;
        if (newSize < grownSize) {
            newSize = grownSize;
        }
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < size; i ++) {
            newArray.set(i, current.get(i));
        }

        newArray.set(index, value);
        // The copy is published only after it is filled, so a reader of the volatile field sees
        // the copied entries.
        this.array = newArray;
    }

    public final int size() {
        return this.array.length();
    }
}
