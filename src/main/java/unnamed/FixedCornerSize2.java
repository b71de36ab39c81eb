/*
 * A corner size that is a fixed pixel value, whatever the shape size or density.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class FixedCornerSize2 implements CornerSizeSpec {
    public final float size;

    public FixedCornerSize2(float size) {
        this.size = size;
    }

    /**
     * shapeSize is ignored; density must still be non-null, or the parameter check throws.
     */
    @Override
    public final float toPx(long shapeSize, DensityInfo density) {
        Intrinsics.checkNotNullParameter(density, "density");
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, ((FixedCornerSize2) obj).size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the raw bits of the float.
        return Float.floatToIntBits(this.size);
    }

    @Override
    public final String toString() {
        // For example, size 8 prints CornerSize(size = 8.0.px).
        return StringBuilders.startWith("CornerSize(size = ").append(this.size).append(".px)").toString();
    }
}
