/*
 * Iterates a long progression from first to last inclusive; the end is found by exact equality, so
 * last must be first plus a whole number of steps.
 */
package unnamed;
import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {
    public boolean hasNextFlag;
    public final long finalElement;
    public final long step;
    public long next;

    public LongRangeIterator(long first, long last, long step) {
        boolean z = true;
        this.step = step;
        this.finalElement = last;
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNextFlag = z;
        // An empty range starts next at last, so the first nextLong throws.
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        // Example: 1 to 7 by 3 yields 1, 4, 7; at 7 the flag clears, and one more call throws.
        if (value == this.finalElement) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
