/*
 * An immutable value holding a basis and two factors, one at min and one at max, with equality,
 * hashing and text all built from the three fields.
 */
package unnamed;

public final class ResistanceConfig {
    public final float basis;
    public final float factorAtMax;
    public final float factorAtMin;

    /**
     * The arguments are basis, factorAtMin, factorAtMax, in that order; no range is checked.
     */
    public ResistanceConfig(float basis, float factorAtMin, float factorAtMax) {
        this.basis = basis;
        this.factorAtMin = factorAtMin;
        this.factorAtMax = factorAtMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResistanceConfig)) {
            return false;
        }
        ResistanceConfig resistanceConfig = (ResistanceConfig) other;
        // Float.compare is used, so NaN fields compare equal, and 0.0 differs from -0.0.
        if (Float.compare(this.basis, resistanceConfig.basis) != 0) {
            return false;
        }
        if (Float.compare(this.factorAtMin, resistanceConfig.factorAtMin) != 0) {
            return false;
        }
        return Float.compare(this.factorAtMax, resistanceConfig.factorAtMax) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order basis, factorAtMin, factorAtMax, using floatToIntBits
        // for basis and factorAtMax so that hashes follow the Float.compare rules in equals.
        return Float.floatToIntBits(this.factorAtMax) + HashCodes.addFloat(this.factorAtMin, Float.floatToIntBits(this.basis) * 31, 31);
    }

    @Override
    public final String toString() {
        // Starts the "ResistanceConfig(basis=" text; the last field and the closing parenthesis
        // are added by appendAndBuild.
        StringBuilder b = StringBuilderFactory.create("ResistanceConfig(basis=");
        b.append(this.basis);
        b.append(", factorAtMin=");
        b.append(this.factorAtMin);
        b.append(", factorAtMax=");
        return ComponentRegistrar2.appendAndBuild(b, this.factorAtMax, ')');
    }
}
