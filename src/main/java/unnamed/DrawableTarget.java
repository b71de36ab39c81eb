/*
 * Wraps a Drawable as a resource whose size is estimated from its intrinsic pixel dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableTarget extends ResourceTarget<Drawable> {
    @Override
    public final void recycle() {
    }

    public DrawableTarget(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.resource.getClass();
    }

    @Override
    public final int getSize() {
        // Counts four bytes per pixel, so 10x20 gives 800. A drawable with no intrinsic size
        // reports -1, so -1*20*4 = -80, which is clamped to 1.
        return Math.max(1, this.resource.getIntrinsicWidth() * this.resource.getIntrinsicHeight() * 4);
    }
}
