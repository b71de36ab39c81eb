/*
 * A float interval from start to endInclusive, which the only constructor fixes at 0..0;
 * emptiness, equality and hashing all go through isEmpty.
 */
package unnamed;

public final class FloatRange implements wf0 {
    public final float start;
    public final float endInclusive;

    public FloatRange() {
        this.start = 0.0f;
        this.endInclusive = 0.0f;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof unnamed.FloatRange) {
            // Any two empty ranges are equal whatever their bounds, so equals and hashCode agree
            // through the shared -1 hash.
            if (this.isEmpty() && ((unnamed.FloatRange)other).isEmpty()) {
                return true;
            }
            final float start = this.start;
            final FloatRange floatRange = (FloatRange)other;
            if (start == floatRange.start && this.endInclusive == floatRange.endInclusive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean lessThanOrEqual(final Comparable first, final Comparable second) {
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public Comparable e() {
        return this.start;
    }

    @Override
    public Comparable f() {
        return this.endInclusive;
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : (Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive));
    }

    @Override
    public boolean isEmpty() {
        // Empty when start exceeds endInclusive or either bound is NaN, since every comparison
        // with NaN is false; 0..0 holds 0 and is not empty.
        return !lessThanOrEqual(this.start, this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
