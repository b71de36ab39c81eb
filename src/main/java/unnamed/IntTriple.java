/*
 * Immutable three-int value with field-by-field equality and a matching hash. Its static block
 * touches IntTripleCreator.INSTANCE so that class is initialised together with this one.
 */
package unnamed;

public final class IntTriple implements BundleConvertible {
    public final int first;
    public final int second;
    public final int third;

    static {
        // Triggers loading of the creator class.
        IntTripleCreator creator = IntTripleCreator.INSTANCE;
    }

    public IntTriple(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    /**
     * Radix 36 uses the digits 0-9 then a-z, for example 35 gives "z", 36 gives "10" and -36 gives
     * "-10".
     */
    public static String toBase36(int i) {
        return Integer.toString(i, 36);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntTriple)) {
            return false;
        }
        IntTriple intTriple = (IntTriple) obj;
        if (this.first != intTriple.first || this.second != intTriple.second || this.third != intTriple.third) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 527 is 17*31, so the hash follows the 17/31 pattern. For example (1,2,3) gives
        // ((528*31+2)*31)+3 = 507473, and large fields wrap on int overflow.
        return ((((527 + this.first) * 31) + this.second) * 31) + this.third;
    }
}
