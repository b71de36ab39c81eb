/*
 * Immutable density and font-scale pair implementing b41. Some conversions divide or multiply by
 * getDensity() directly, while the others delegate to a41 helpers with this instance. equals,
 * hashCode and toString all use both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class DensityImpl implements b41 {
    public final float density;
    public final float fontScale;

    public DensityImpl(float f, float f2) {
        this.density = f;
        this.fontScale = f2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        // Both floats are compared through Intrinsics.a, and any mismatch gives false.
        if (Intrinsics.areEqual(this.density, densityImpl.density) && Intrinsics.areEqual(this.fontScale, densityImpl.fontScale)) {
            return true;
        }
        return false;
    }

    @Override // unnamed.b41
    public float getDensity() {
        return this.density;
    }

    /**
     * Computes 31 times the density bits plus the fontScale bits, with int overflow. Density 1.0
     * and fontScale 1.0 give 1065353216 * 32, which wraps to -268435456.
     */
    public int hashCode() {
        int densityBits = Float.floatToIntBits(this.density);
        int fontScaleBits = Float.floatToIntBits(this.fontScale);
        return fontScaleBits + (densityBits * 31);
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("DensityImpl(density=");
        builder.append(this.density);
        builder.append(", fontScale=");
        return StringBuilderTail.finish(builder, this.fontScale, ')');
    }

    @Override // unnamed.b41
    public final long C0(long l) {
        return a41.d(this, l);
    }

    @Override // unnamed.b41
    public final float E0(long l) {
        return a41.c(this, l);
    }

    @Override // unnamed.b41
    public final long H(long l) {
        return a41.b(this, l);
    }

    @Override // unnamed.b41
    public final long V(float f) {
        return a41.e(this, f);
    }

    @Override // unnamed.b41
    public final float Y(int i) {
        // Divides by density, so 3 at density 1.5 gives 2.0. A zero density yields Infinity or NaN
        // instead of throwing.
        return i / getDensity();
    }

    @Override // unnamed.b41
    public final float a0(float f) {
        return f / getDensity();
    }

    @Override // unnamed.b41
    public final float c0() {
        return this.fontScale;
    }

    @Override // unnamed.b41
    public final float j0(float f) {
        // Inverse of a0, so a0(j0(f)) returns f up to float rounding.
        return getDensity() * f;
    }

    @Override // unnamed.b41
    public final int p0(long l) {
        // Rounds the float result of E0 to an int through sq0.g.
        return sq0.g(E0(l));
    }

    @Override // unnamed.b41
    public final int u0(float f) {
        return a41.a(this, f);
    }
}
