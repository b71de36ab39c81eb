/*
 * Describes a fixed-length animation by duration, start delay and easing curve; map turns it into
 * a VectorizedDurationBasedSpec carrying the same three values, and equals and hashCode cover
 * those values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DurationBasedSpec<T> implements ObservableMapper<T> {
    public final int delayMillis;
    public final int durationMillis;
    public final FloatTransform easing;

    public DurationBasedSpec() {
        // Mask 7 selects both defaults below: 300 ms and FAST_OUT_SLOW_IN, with zero delay.
        this(0, (FloatTransform) null, 7);
    }

    @Override
    public final DurationSpec map(Converter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        // The converter is only null-checked; the result does not depend on it.
        return new VectorizedDurationBasedSpec(this.durationMillis, this.delayMillis, this.easing);
    }

    /**
     * Bits of i2 pick defaults: bit 1 replaces i with 300, bit 4 replaces the easing; bit 2 is not
     * read. So (100, e, 0) keeps both, and (100, null, 1) fails the easing check. The delay is
     * always 0 here.
     */
    public DurationBasedSpec(int i, FloatTransform fastOutSlowInEasing, int i2) {
        if ((i2 & 1) != 0) {
            i = 300;
        }
        if ((i2 & 4) != 0) {
            fastOutSlowInEasing = Easings.FAST_OUT_SLOW_IN;
        }
        Intrinsics.checkNotNullParameter(fastOutSlowInEasing, "easing");
        this.durationMillis = i;
        this.delayMillis = 0;
        this.easing = fastOutSlowInEasing;
    }

    public DurationBasedSpec(int i, int i2, FloatTransform floatTransform) {
        Intrinsics.checkNotNullParameter(floatTransform, "easing");
        this.durationMillis = i;
        this.delayMillis = i2;
        this.easing = floatTransform;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof DurationBasedSpec)) {
            return false;
        }
        DurationBasedSpec durationBasedSpec = (DurationBasedSpec) obj;
        if (durationBasedSpec.durationMillis == this.durationMillis && durationBasedSpec.delayMillis == this.delayMillis && Intrinsics.areEqual((Object) durationBasedSpec.easing, (Object) this.easing)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return ((this.easing.hashCode() + (this.durationMillis * 31)) * 31) + this.delayMillis;
    }
}
