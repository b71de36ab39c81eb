/*
 * Threshold that holds a fixed fraction of 0.5 and passes it to lerp with the two given values,
 * giving a point between them. Equality and hashing go by that fraction alone, so any two
 * instances are equal and share one hash code.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class FractionalThreshold implements ThresholdConfig {
    public final float fraction;

    public FractionalThreshold() {
        this.fraction = 0.5f;
    }

    @Override
    public final String toString() {
        return ComponentRegistrar2.append(StringBuilders.create("FractionalThreshold(fraction="), this.fraction, ')');
    }

    @Override // unnamed.ThresholdConfig
    public final float interpolate(Density density, float f, float f2) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // density is only null-checked and takes no part in the result; the fixed fraction is the
        // third argument to lerp.
        return LifecycleOwnerKt.lerp(f, f2, this.fraction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FractionalThreshold)) {
            return false;
        }
        FractionalThreshold fractionalThreshold = (FractionalThreshold) obj;
        if (!Intrinsics.areEqual(this.fraction, fractionalThreshold.fraction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits keeps the hash in line with equals, which compares only this one float.
        return Float.floatToIntBits(this.fraction);
    }
}
