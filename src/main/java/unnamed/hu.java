package unnamed;

public final class hu {
    public final int a;
    public final float b;

    /**
     * Both fields are always zero, so all instances are equal.
     */
    public hu() {
        this.a = 0;
        this.b = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || hu.class != obj.getClass()) {
            return false;
        }
        hu other = (hu) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as distinct from −0.0, matching
        // floatToIntBits in hashCode.
        return this.a == other.a && Float.compare(other.b, this.b) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.b) + ((527 + this.a) * 31);
    }
}
