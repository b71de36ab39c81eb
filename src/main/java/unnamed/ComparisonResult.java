/*
 * Builds a chained comparison: starting from EQUAL, each compare call either stays undecided by
 * returning EQUAL, so the next call decides, or returns LESS or GREATER, which ignore every later
 * call. getResult then yields -1, 0 or 1, as in EQUAL.compareInts(a, b).compareBooleans(x,
 * y).getResult().
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public final ComparisonResult compareInts(int i, int i2) {
            return fromSign((i < i2 ? -1 : (i == i2 ? 0 : 1)));
        }

        @Override
        public final <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator) {
            // Only the sign of the comparator's answer matters; a return of -42 becomes LESS.
            return fromSign(comparator.compare(t, t2));
        }

        @Override
        public final int getResult() {
            return 0;
        }

        @Override
        public final ComparisonResult compareBooleans(boolean z, boolean z2) {
            // false orders before true: compareBooleans(true, false) gives GREATER.
            return fromSign(z == z2 ? 0 : z ? 1 : -1);
        }

        @Override
        public final ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
            // Reversed order puts true first: compareBooleansReversed(true, false) sees z2 false
            // and gives LESS.
            return fromSign(z2 == z ? 0 : z2 ? 1 : -1);
        }

        public final ComparisonResult fromSign(int i) {
            // Maps any sign to one of the three shared instances, so a chain only ever holds
            // EQUAL, LESS or GREATER.
            return i < 0 ? ComparisonResult.LESS : i > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
        }
    };

    public static final FixedComparisonResult LESS = new FixedComparisonResult(-1);

    public static final FixedComparisonResult GREATER = new FixedComparisonResult(1);

    /**
     * A decided result: every compare method returns this unchanged, so the first non-tie in a
     * chain wins.
     */
    public static final class FixedComparisonResult extends ComparisonResult {
        public final int value;

        public FixedComparisonResult(int i) {
            this.value = i;
        }

        @Override
        public final ComparisonResult compareInts(int i, int i2) {
            return this;
        }

        @Override
        public final <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator) {
            return this;
        }

        @Override
        public final int getResult() {
            return this.value;
        }

        @Override
        public final ComparisonResult compareBooleans(boolean z, boolean z2) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleansReversed(boolean z, boolean z2) {
            return this;
        }
    }

    public abstract ComparisonResult compareBooleans(boolean z, boolean z2);

    public abstract ComparisonResult compareBooleansReversed(boolean z, boolean z2);

    public abstract ComparisonResult compareInts(int i, int i2);

    public abstract <T> ComparisonResult compareWith(T t, T t2, Comparator<T> comparator);

    public abstract int getResult();
}
