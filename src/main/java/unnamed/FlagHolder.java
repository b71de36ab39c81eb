/*
 * Holds an int bit set. hasFlags is true only when every bit of the mask is set: flags 0b0110 with
 * mask 0b0100 gives true, mask 0b1100 gives false, and mask 0 always matches.
 */
package unnamed;

public abstract class FlagHolder {
    public int flags;

    public final boolean hasFlags(int i) {
        return i == (this.flags & i);
    }

    public final boolean hasSignFlag() {
        return hasFlags(Integer.MIN_VALUE);
    }

    public final void addFlags(int i) {
        this.flags = i | this.flags;
    }

    public final boolean hasExtraFlag() {
        return hasFlags(268435456);
    }
}
