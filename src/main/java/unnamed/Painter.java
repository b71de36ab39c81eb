/*
 * Draws subclass content at a given size, with alpha, color filter and layout direction each
 * applied only when it changes. A subclass takes over alpha or color filter by returning true from
 * applyAlpha or applyColorFilter. Otherwise the painter sets them on one lazily created ra, and
 * usesPaint records whether onDraw is wrapped in canvas.n and canvas.p with it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class Painter {
    public ra cachedPaint;
    public ch0 colorFilter;
    public float alpha = 1.0f;
    public xt2 layoutDirection = xt2.Ltr;
    public boolean usesPaint;

    public boolean applyAlpha(float alpha) {
        return false;
    }

    public boolean applyColorFilter(ch0 colorFilter) {
        return false;
    }

    public boolean applyLayoutDirection(xt2 layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        return false;
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(ia1 drawScope);

    public final p24 getPaintInternal() {
        // Creates the ra once and reuses it on every later call.
        ra paint = this.cachedPaint;
        if (paint != null) {
            return paint;
        }
        ra newPaint = new ra();
        this.cachedPaint = newPaint;
        return newPaint;
    }

    public final void draw(ia1 drawScope, long size, float newAlpha, ch0 newColorFilter) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$draw");
        if (!(this.alpha == newAlpha)) {
            if (!applyAlpha(newAlpha)) {
                // Example: when alpha moves from 1.0 to 0.5 and applyAlpha returns false, the
                // paint is created, set to 0.5 and usesPaint turns on. A return to 1.0 resets the
                // cached paint and turns usesPaint off.
                if (newAlpha == 1.0f) {
                    ra paint = this.cachedPaint;
                    if (paint != null) {
                        paint.c(newAlpha);
                    }
                    this.usesPaint = false;
                } else {
                    ((ra) getPaintInternal()).c(newAlpha);
                    this.usesPaint = true;
                }
            }
            this.alpha = newAlpha;
        }
        if (!Intrinsics.areEqual(this.colorFilter, newColorFilter)) {
            if (!applyColorFilter(newColorFilter)) {
                if (newColorFilter == null) {
                    ra paint = this.cachedPaint;
                    if (paint != null) {
                        paint.o(null);
                    }
                    this.usesPaint = false;
                } else {
                    ((ra) getPaintInternal()).o(newColorFilter);
                    this.usesPaint = true;
                }
            }
            this.colorFilter = newColorFilter;
        }
        xt2 newLayoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != newLayoutDirection) {
            // The layout direction is stored whether or not applyLayoutDirection handles it.
            applyLayoutDirection(newLayoutDirection);
            this.layoutDirection = newLayoutDirection;
        }
        float height = um5.d(drawScope.d()) - um5.d(size);
        float width = um5.b(drawScope.d()) - um5.b(size);
        // The offsets are the differences between drawScope.d() and size in each um5 component.
        // The same values, negated, are applied after drawing to undo this shift.
        drawScope.l0().a().f(0.0f, 0.0f, height, width);
        // Nothing is drawn when alpha is zero or below or when either component of size is not
        // positive, but the shift is still undone.
        if (newAlpha > 0.0f && um5.d(size) > 0.0f && um5.b(size) > 0.0f) {
            if (this.usesPaint) {
                yw3.a offsetCompanion = yw3.b;
                is4 bounds = n31.d(yw3.c, lv2.f(um5.d(size), um5.b(size)));
                k80 canvas = drawScope.l0().c();
                p24 paint = getPaintInternal();
                try {
                    canvas.n(bounds, paint);
                    onDraw(drawScope);
                } finally {
                    canvas.p();
                }
            } else {
                onDraw(drawScope);
            }
        }
        drawScope.l0().a().f(-0.0f, -0.0f, -height, -width);
    }
}
