/*
 * Value wrapper around one long that packs two float coordinates. Static helpers unpack the
 * coordinates and provide hashing, text and equality on the raw long, and the instance methods
 * delegate to them. Center is packed from 0.5 and 0.5.
 */
package unnamed;

public final class TransformOrigin {
    // The x value is stored in the upper 32 bits.
    public static final float getX(long j) {
        // For example, an upper word of 0x3F800000 reads as 1.0f.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    // The y value is stored in the lower 32 bits.
    public static final float getY(long j) {
        // The mask keeps only the low 32 bits, which are then read as IEEE float bits.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static int hashCodeImpl(long j) {
        // Folds the upper half into the lower half with XOR, the same formula Long.hashCode uses.
        return (int) (j ^ (j >>> 32));
    }

    public static String toStringImpl(long j) {
        return "TransformOrigin(packedValue=" + j + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares raw bits, so 0.0 and -0.0 differ, as do NaNs with different bit
        // patterns.
        return obj instanceof TransformOrigin && this.packedValue == ((TransformOrigin) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return hashCodeImpl(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
    public static final long Center = ComposeHelpers.packVelocity(0.5f, 0.5f);
    public final long packedValue;

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }
}
