/*
 * Immutable pair of float width and height with value equality, a hash built from both fields, and
 * a string form such as 2.0x3.0.
 */
package unnamed;

public final class FloatSize {
    public final float width;
    public final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof FloatSize) {
            FloatSize floatSize = (FloatSize) other;
            // Uses primitive ==, so 0.0f and -0.0f compare equal and a NaN dimension never equals
            // itself.
            if (this.width == floatSize.width && this.height == floatSize.height) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f before the bits are taken, so sizes that equals treats
        // as equal also hash alike.
        return Float.floatToIntBits(this.height + 0.0f) ^ Float.floatToIntBits(this.width + 0.0f);
    }

    public final String toString() {
        return "" + this.width + "x" + this.height;
    }
}
