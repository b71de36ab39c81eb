/*
 * Computes a corner size as a fraction of the bounds height; for example, 0.5 on a rect 40 pixels
 * tall gives 20. Equality and hashing both use only that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Width is ignored, so a given fraction gives the same size on any rects of equal height.
        return this.percent * bounds.height();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelativeCornerSize) || this.percent != ((RelativeCornerSize) o).percent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
