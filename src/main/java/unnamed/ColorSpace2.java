/*
 * Base type for a color space identified by a name, a packed model value and an id from -1 to 63;
 * the constructor checks the name and the id. Subclasses supply the conversions to and from XYZ
 * and the per-component bounds. Equality requires the same runtime class, id, name and model, and
 * the hash combines name, model and id.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ColorSpace2 {

    public final int colorSpaceId;
    public final String name;
    public final long model;

    public ColorSpace2(final String name, final long model, final int colorSpaceId) {
        this.name = name;
        this.model = model;
        this.colorSpaceId = colorSpaceId;
        // An empty name is rejected before the id is checked, so input with both a bad name and a
        // bad id reports only the name.
        if (!(name.length() != 0)) {
            throw new IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character");
        } else if (colorSpaceId < -1 || colorSpaceId > 63) {
            throw new IllegalArgumentException("The id must be between -1 and 63");
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Instances of two different subclasses never compare equal, even when all their
            // fields match.
            if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(getClass()), Reflection.getOrCreateKotlinClass(obj.getClass()))) {
                final ColorSpace2 colorSpace = (ColorSpace2) obj;
                if (colorSpaceId != colorSpace.colorSpaceId) {
                    return false;
                }
                if (Intrinsics.areEqual(name, colorSpace.name)) {
                    return ColorSpaces.equalIds(model, colorSpace.model);
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public abstract float[] fromXyz(final float[] xyz);

    public abstract float getMaxValue(final int component);

    public abstract float getMinValue(final int component);

    @Override
    public int hashCode() {
        final ColorSpaces.Companion companion = ColorSpaces.INSTANCE;
        // The long model is folded into an int by XOR-ing its high and low 32-bit halves, the same
        // fold Long.hashCode uses.
        return (name.hashCode() * 31 + (int)(model ^ model >>> 32)) * 31 + colorSpaceId;
    }

    public boolean isWideGamut() {
        return false;
    }

    public abstract float[] toXyz(final float[] v);

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append(name).append(" (id=").append(colorSpaceId).append(", model=");
        return append.append((Object)ColorSpaces.nameOf(model)).append(')').toString();
    }
}
