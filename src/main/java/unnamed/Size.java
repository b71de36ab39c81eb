/*
 * Value wrapper around one long that packs a width and a height as float bits. Static helpers read
 * and format the raw long directly. Unspecified packs two NaNs; reading either dimension from it
 * throws, while toStringImpl prints a fixed name for it instead.
 */
package unnamed;

public final class Size {
    public static final Companion Companion = new Companion();
    public static final long Unspecified = ComposeHelpers.packOffset(Float.NaN, Float.NaN);
    public static final long Zero = ComposeHelpers.packOffset(0.0f, 0.0f);
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsImpl(long value, long other) {
        return value == other;
    }

    // Height is stored in the low 32 bits
    public static final float getHeight(long value) {
        if (value == Unspecified) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    // Width is stored in the high 32 bits
    public static final float getWidth(long value) {
        if (value == Unspecified) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (value >> 32));
    }

    /**
     * Magnitudes are compared, so a width of -3 and a height of 2 give 2. Like the other readers,
     * it throws on Unspecified.
     */
    public static final float getMinDimension(long value) {
        return Math.min(Math.abs(getWidth(value)), Math.abs(getHeight(value)));
    }

    public static final boolean isEmpty(long value) {
        // Any zero or negative dimension makes the size empty; a NaN dimension fails its
        // comparison and does not by itself count as empty.
        return getWidth(value) <= 0.0f || getHeight(value) <= 0.0f;
    }

    public static String toStringImpl(long value) {
        if (value == Unspecified) {
            return "Size.Unspecified";
        }
        return MessageBuilder.create("Size(").append(FloatFormatter.format(getWidth(value))).append(", ").append(FloatFormatter.format(getHeight(value))).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing use the raw bits, so sizes with NaN parts are equal when their bit
        // patterns match. The hash XORs the high and low 32-bit halves.
        return other instanceof Size && this.packedValue == ((Size) other).packedValue;
    }

    @Override
    public final int hashCode() {
        long m = this.packedValue;
        return (int) (m ^ (m >>> 32));
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }

    public static final class Companion {
    }
}
