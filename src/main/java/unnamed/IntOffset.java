/*
 * Integer 2D offset packed into one long, with x in the high 32 bits and y in the low 32 bits. The
 * static helpers work on the raw long, so callers can read, copy, compare and print offsets
 * without creating an object.
 */
package unnamed;

public final class IntOffset {
    public static final Companion Companion = new Companion();
    public final long packedValue;
    public static final long Zero = OffsetPacking.pack(0, 0);

    /**
     * Each mask bit that is set keeps one coordinate from j: bit 1 keeps x and bit 2 keeps y. For
     * example, if j holds (3, 7), copy$default(j, 0, 9, 1) gives (3, 9).
     */
    public static long copy$default(long j, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            i = (int) (j >> 32);
        }
        if ((i3 & 2) != 0) {
            i2 = getY(j);
        }
        return OffsetPacking.pack(i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntOffset) && this.packedValue == ((IntOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // XORs the high and low halves together, so both coordinates affect the hash.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return packedToString(this.packedValue);
    }

    public static String packedToString(long j) {
        return StringBuilderChar.of('(').append((int) (j >> 32)).append(", ").append(getY(j)).append(')').toString();
    }

    public static final boolean packedEquals(long j, long j2) {
        return j == j2;
    }

    // The y coordinate lives in the low 32 bits
    public static final int getY(long j) {
        return (int) (j & 0xffffffffL);
    }

    public IntOffset(long j) {
        this.packedValue = j;
    }

    public static final class Companion {
    }
}
