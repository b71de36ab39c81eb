/*
 * Value holder for one float multiplier, whose equality, hash and text form all come from that
 * single field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    @Override
    public final boolean equals(Object obj) {
        float multiplier = this.multiplier;
        boolean z = obj instanceof BaselineShift;
        boolean z2 = false;
        if (z) {
            float f = ((BaselineShift) obj).multiplier;
            if (Intrinsics.areEqual(multiplier, f)) {
                z2 = true;
            }
        }
        return z2;
    }

    @Override
    public final int hashCode() {
        // Hashing the raw bits of the float gives values with identical bits the same hash.
        return Float.floatToIntBits(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
