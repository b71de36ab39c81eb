/*
 * Describes a stroke by its width, miter limit, cap, join and a path effect that is always null
 * here. Equality and hashing cover all five fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StrokeStyle extends a90 {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final wa pathEffect;

    /**
     * Each set bit of layoutDirection replaces one argument with a default: bit 1 sets width to 0,
     * bit 2 sets miter to 4, bit 4 sets cap to 0 and bit 8 sets join to 0. For example, 14 keeps
     * the given width and uses miter 4, cap 0 and join 0.
     */
    public StrokeStyle(float width, float miter, int cap, int join, int layoutDirection) {
        super(null);
        if ((layoutDirection & 1) != 0) width = 0.0f;
        if ((layoutDirection & 2) != 0) miter = 4.0f;
        if ((layoutDirection & 4) != 0) cap = 0;
        if ((layoutDirection & 8) != 0) join = 0;
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StrokeStyle)) return false;
        StrokeStyle that = (StrokeStyle) other;
        // Compares floats with !=, so 0.0f and -0.0f count as equal here.
        if (this.width != that.width) return false;
        if (this.miter != that.miter) return false;
        if (this.cap != that.cap) return false;
        if (this.join != that.join) return false;
        return Intrinsics.areEqual(this.pathEffect, that.pathEffect);
    }

    @Override
    public int hashCode() {
        // Starts from the raw bits of width times 31, then folds in miter through dq1.a, then cap,
        // join and the path effect's hash, with 0 for null.
        int result = Float.floatToIntBits(this.width) * 31;
        result = dq1.a(this.miter, result, 31) + this.cap;
        result = result * 31 + this.join;
        wa pathEffect = this.pathEffect;
        result = result * 31 + (pathEffect != null ? pathEffect.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Stroke(width=");
        builder.append(width);
        builder.append(", miter=");
        builder.append(miter);
        builder.append(", cap=");
        // Cap and join are printed through ox5.a and qx5.a rather than as raw ints.
        builder.append((Object) ox5.a(cap));
        builder.append(", join=");
        builder.append((Object) qx5.a(join));
        builder.append(", pathEffect=");
        builder.append(pathEffect);
        builder.append(')');
        return builder.toString();
    }
}
