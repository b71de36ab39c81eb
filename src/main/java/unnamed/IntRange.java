/*
 * Closed integer range with step 1 from first to last, empty when first exceeds last, as in EMPTY
 * = 1..0. Every empty range equals every other empty range and hashes to -1, whatever its bounds.
 */
package unnamed;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression implements ClosedRange<Integer> {
    public static final Companion Companion = new Companion();
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public final Integer getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override
    public final Integer getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges compare equal even with different bounds, e.g. 5..2 and 1..0;
            // otherwise both ends must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // e.g. 2..5 hashes to 2*31 + 5 = 67.
        return (this.first * 31) + this.last;
    }

    public final boolean contains(int i) {
        // Inclusive at both ends, so 3..3 contains 3, and an empty range contains nothing.
        return this.first <= i && i <= this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public static final class Companion {
    }
}
