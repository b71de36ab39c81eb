/*
 * Immutable float rectangle stored by its left, top, right and bottom edges, with center, overlap
 * and translation helpers. Translations return new instances.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class Rect2 {

    public final static Rect2 ZERO = new Rect2(0f, 0f, 0f, 0f);

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final long center() {
        // Midpoint on each axis, e.g. left 10 and right 30 give x 20, packed into one long with
        // Offsets.pack.
        return Offsets.pack(left + (right - left) / 2, top + (bottom - top) / 2);
    }

    public final boolean overlaps(Rect2 other) {
        // Edges are exclusive, so rectangles that only touch do not overlap: (0,0,10,10) and
        // (10,0,20,10) give false, because right 10 <= other.left 10.
        return !(right <= other.left || other.right <= left ||
                bottom <= other.top || other.bottom <= top);
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(left + dx, top + dy, right + dx, bottom + dy);
    }

    public final Rect2 translateBy(long size) {
        // Adds the packed offset's x to left and right and its y to top and bottom, keeping width
        // and height unchanged.
        return new Rect2(left + OffsetValue.getX(size), top + OffsetValue.getY(size), right + OffsetValue.getX(size), bottom + OffsetValue.getY(size));
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("Rect.fromLTRB(").append(NumberFormatting.format(left)).append(", ")
                .append(NumberFormatting.format(top)).append(", ").append(NumberFormatting.format(right))
                .append(", ").append(NumberFormatting.format(bottom)).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Seeds the hash with left's bits times 31; bottom's bits are added at the end without a
        // multiplier.
        int result = Float.floatToIntBits(left) * 31;
        result = HashCodes.mix(top, result, 31);
        result = HashCodes.mix(right, result, 31);
        return Float.floatToIntBits(bottom) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Rect2)) return false;
        Rect2 arrg = (Rect2) other;
        if (!Intrinsics.areEqual(left, arrg.left)) return false;
        if (!Intrinsics.areEqual(top, arrg.top)) return false;
        if (!Intrinsics.areEqual(right, arrg.right)) return false;
        if (!Intrinsics.areEqual(bottom, arrg.bottom)) return false;
        return true;
    }

}
