/*
 * Wraps a short that is read as unsigned, 0 to 65535, for ordering and printing, while equals and
 * hashCode use the raw bits.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        short otherValue = ((UnsignedShort) other).value;
        // Masking with 0xffff makes, for example, (short) -1 compare as 65535, which is greater
        // than 1.
        return Intrinsics.compare(this.value & 0xffff, otherValue & 0xffff);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnsignedShort && this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        // Returns the signed value, so 65535 hashes as -1; this stays consistent with equals.
        return this.value;
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }

    public static String toString(short v) {
        return String.valueOf(v & 0xffff);
    }
}
