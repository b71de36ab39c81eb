/*
 * Value type pairing a width and a height Dimension, with equality, hashing and a "Size(width=...,
 * height=...)" string built from both fields; UNDEFINED uses Dimension.Undefined for both sides.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSize {
    public static final ImageSize UNDEFINED;
    public final Dimension width;
    public final Dimension height;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Size(width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public ImageSize(Dimension dimension, Dimension dimension2) {
        this.width = dimension;
        this.height = dimension2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize size = (ImageSize) obj;
        if (!Intrinsics.areEqual(this.width, size.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, size.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as width*31 + height, matching equals, which compares both
        // fields; e.g. a width hash of 2 and a height hash of 5 give 67.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    static {
        // Both sides share the one Undefined instance, so UNDEFINED equals any ImageSize built
        // with Undefined on both sides.
        Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
        UNDEFINED = new ImageSize(undefined, undefined);
    }
}
