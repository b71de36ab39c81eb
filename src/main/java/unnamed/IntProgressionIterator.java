/*
 * Yields ints from first toward last, step by step. The constructor decides whether the
 * progression is empty. Each nextInt call returns the current value, then advances.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends PrimitiveIntIterator {
    public boolean hasNext;
    public final int last;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // The progression is empty when the step is positive and first > last, or the step is not
        // positive and first < last. For example, (5, 1, 1) is empty and next starts at last.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Iteration ends only on an exact match with last. For example, (1, 7, 3) yields 1, 4, 7.
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
