/*
 * Two-float vector addressed by index 0 and 1, used through the AnimationVector2 contract of get,
 * set, reset, getSize and newVector; equality and hashing compare both components.
 */
package unnamed;

public final class AnimationVector2D extends AnimationVector2 {
    public float v1;
    public float v2;

    public AnimationVector2D(float f, float f2) {
        super(null);
        this.v1 = f;
        this.v2 = f2;
    }

    @Override // unnamed.AnimationVector2
    public final float get(int i) {
        // Index 0 gives v1 and index 1 gives v2; any other index reads as 0 instead of throwing.
        if (i != 0) {
            return i != 1 ? 0.0f : this.v2;
        }
        return this.v1;
    }

    @Override // unnamed.AnimationVector2
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override // unnamed.AnimationVector2
    public final void set(int i, float f) {
        // Writes to indexes other than 0 or 1 are silently ignored.
        if (i == 0) {
            this.v1 = f;
        } else if (i == 1) {
            this.v2 = f;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector2D) && ((AnimationVector2D) obj).v1 == this.v1 && ((AnimationVector2D) obj).v2 == this.v2;
    }

    public final int hashCode() {
        // Combines the raw bit patterns as bits(v1) * 31 + bits(v2), letting the int multiply wrap
        // on overflow.
        return (Float.floatToIntBits(this.v1) * 31) + Float.floatToIntBits(this.v2);
    }

    @Override // unnamed.AnimationVector2
    public final int getSize() {
        return 2;
    }

    /**
     * Returns a fresh zeroed vector of the same kind, so callers get a scratch instance rather
     * than a copy of this one's values.
     */
    @Override // unnamed.AnimationVector2
    public final AnimationVector2 newVector() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    public final String toString() {
        StringBuilder b = StringBuilderFactory.newBuilder("AnimationVector2D: v1 = ");
        b.append(this.v1);
        b.append(", v2 = ");
        b.append(this.v2);
        return b.toString();
    }
}
