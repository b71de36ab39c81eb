/*
 * Packs a text size into one long, with the unit index in bits 32 to 39 and the float value's bits
 * in the low 32. The unit index selects an entry in unitTable: 0 is unspecified, 1 is sp and 2 is
 * em. toString, equals and hashCode all work on the raw packed bits.
 */
package unnamed;

public final class TextUnit {
    /**
     * Unspecified combines unit index 0 with a NaN value.
     */
    public static final long Unspecified = UnitPacking.pack(0L, Float.NaN);
    public static final TextUnitCompanion Companion = new TextUnitCompanion();
    /**
     * Each entry's type equals its index shifted left by 32: 4294967296 is 1<<32 and 8589934592 is
     * 2<<32, so the types line up with what unitBits extracts.
     */
    public static final UnitEntry[] unitTable = {new UnitEntry(0L), new UnitEntry(4294967296L), new UnitEntry(8589934592L)};
    public final long packedValue;

    public static final class TextUnitCompanion {
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    // the unit type sits in bits 32 to 39
    public static final long unitBits(long $this$unitBits) {
        return $this$unitBits & 0xff00000000L;
    }

    public static final long resolveUnit(long $this$resolveUnit) {
        // The shift turns the unit bits into an index from 0 to 255, and only indexes 0 to 2 have
        // table entries.
        return unitTable[(int) (unitBits($this$resolveUnit) >>> 32)].type;
    }

    // the value is stored as float bits in the low 32 bits
    public static final float unpackFloat(long $this$unpackFloat) {
        return Float.intBitsToFloat((int) ($this$unpackFloat & 0xffffffffL));
    }

    public static String formatUnit(long $this$formatUnit) {
        long unit = resolveUnit($this$formatUnit);
        // For example, packing (1L<<32) with the bits of 16f resolves to the sp entry and prints
        // "16.0.sp".
        return UnitEntry.matches(unit, 0L) ? "Unspecified" : UnitEntry.matches(unit, 4294967296L) ? unpackFloat($this$formatUnit) + ".sp" : UnitEntry.matches(unit, 8589934592L) ? unpackFloat($this$formatUnit) + ".em" : "Invalid";
    }

    public static final boolean sameBits(long p1, long p2) {
        return p1 == p2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return formatUnit(this.packedValue);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return longHash(this.packedValue);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        long value = this.packedValue;
        // Equality compares the packed bits, so two values holding the same NaN bits are equal,
        // unlike with float ==.
        if (!(other instanceof TextUnit) || value != ((TextUnit) other).packedValue) {
            return false;
        }
        return true;
    }

    public static int longHash(long $this$longHash) {
        // XORs the upper 32 bits into the lower ones, which gives the same result as
        // Long.hashCode.
        return (int) ($this$longHash ^ (($this$longHash >>> 32) & 4294967295L));
    }
}
