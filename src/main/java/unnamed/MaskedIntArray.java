/*
 * Ten int slots with a bit mask recording which slots were set, so an unset slot can be told apart
 * from a stored zero and is left out of merges.
 */
package unnamed;

public final class MaskedIntArray {
    public final int[] values = new int[10];
    public int mask;

    public final MaskedIntArray set(int index, int value) {
        if (index >= 0 && index < values.length) {
            // An index outside 0 to 9 is ignored and leaves both the mask and the values
            // unchanged.
            mask |= 1 << index;
            values[index] = value;
        }
        return this;
    }

    public final void mergeFrom(MaskedIntArray other) {
        for (int index = 0; index < 10; ++index) {
            // Copies only the slots set in other; for example other.mask 5 copies slots 0 and 2.
            if ((1 << index & other.mask) != 0) {
                this.set(index, other.values[index]);
            }
        }
    }

    // Value of slot 7 if it was set, otherwise 65535
    public final int getSlotOrDefault() {
        return (mask & 0x80) != 0 ? values[7] : 65535;
    }
}
