/*
 * Paints a timed cross-fade from one painter to another in Compose. Each onDraw compares elapsed
 * uptime with durationMillis and draws the start painter and then the end painter, with alphas
 * taken from that fraction. While the fade is still running, it increments a frame counter state.
 * Once finished, it draws only the end painter and drops the start painter. Alpha and color filter
 * come in through snapshot states set by applyAlpha and applyColorFilter, and drawLayer scales
 * each painter with the content scale and centers it in the draw area.
 */
package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.layout.ContentScale;

import android.os.SystemClock;

public final class CrossFadePainter extends Painter {
    public final SnapshotState alphaState;
    public final int durationMillis;
    /**
     * Used as the ContentScale that computes each painter's scale factor against the draw area.
     */
    public final ContentScale easing;
    public final Painter end;
    public boolean finished;
    public final SnapshotState frameCounter;
    /**
     * When true, the start painter fades out as the end painter fades in. When false, the start
     * painter stays at full alpha underneath.
     */
    public final boolean reverse;
    public Painter start;
    /**
     * A value of -1 means the fade has not started yet. The first onDraw stamps the start time, so
     * timing counts from the first frame drawn rather than from construction.
     */
    public long startTime;
    public final SnapshotState colorFilterState = (SnapshotState) ComposeHelpers.createState(null);

    public CrossFadePainter(Painter painter, Painter painter2, ContentScale contentScale, int durationMillis, boolean z) {
        this.start = painter;
        this.end = painter2;
        this.easing = contentScale;
        this.durationMillis = durationMillis;
        this.reverse = z;
        this.frameCounter = (SnapshotState) ComposeHelpers.createState(0);
        this.startTime = -1L;
        this.alphaState = (SnapshotState) ComposeHelpers.createState(Float.valueOf(1.0f));
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alphaState.setValue(Float.valueOf(f));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ComposeColorFilter composeColorFilter) {
        this.colorFilterState.setValue(composeColorFilter);
        return true;
    }

    /**
     * A missing painter counts as Size.Zero. The result is the larger of the two sizes on each
     * axis, or Unspecified if either size is unspecified. For example, 100x50 and 80x120 give
     * 100x120.
     */
    @Override
    public final long getIntrinsicSize() {
        long j;
        Painter painter = this.start;
        Size um1 = painter == null ? null : new Size(painter.getIntrinsicSize());
        if (um1 == null) {
            Size.Companion companion = Size.Companion;
            j = Size.Zero;
        } else {
            j = um1.packedValue;
        }
        Painter painter2 = this.end;
        Size um12 = painter2 != null ? new Size(painter2.getIntrinsicSize()) : null;
        long j2 = um12 == null ? Size.Zero : um12.packedValue;
        Size.Companion companion2 = Size.Companion;
        long j3 = Size.Unspecified;
        if (j != j3 && j2 != j3) {
            return ComposeHelpers.packOffset(Math.max(Size.getWidth(j), Size.getWidth(j2)), Math.max(Size.getHeight(j), Size.getHeight(j2)));
        }
        return j3;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        if (this.finished) {
            drawLayer(drawScope, this.end, getAlpha());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.startTime == -1) {
            this.startTime = uptimeMillis;
        }
        float f = this.durationMillis;
        // Elapsed fraction of the duration. For example, 150 ms into a 300 ms fade gives 0.5.
        float f2 = ((float) (uptimeMillis - this.startTime)) / f;
        float j = ViewModelProviders.j(f2, 0.0f, 1.0f);
        // The end painter's alpha is the current painter alpha scaled by the value derived from
        // that fraction.
        float alpha = getAlpha() * j;
        // In reverse mode the start painter gets whatever alpha remains. At the halfway point with
        // alpha 1, both layers draw at 0.5.
        float alpha2 = this.reverse ? getAlpha() - alpha : getAlpha();
        // finished is worked out from the raw fraction before drawing, so the frame that reaches
        // the end still draws both layers once.
        this.finished = f2 >= 1.0f;
        drawLayer(drawScope, this.start, alpha2);
        drawLayer(drawScope, this.end, alpha);
        if (this.finished) {
            // Releasing the start painter after the last blended frame leaves getIntrinsicSize
            // depending on the end painter alone.
            this.start = null;
        } else {
            this.frameCounter.setValue(Integer.valueOf(((Number) this.frameCounter.getValue()).intValue() + 1));
        }
    }

    public final float getAlpha() {
        return ((Number) this.alphaState.getValue()).floatValue();
    }

    public final void drawLayer(DrawScope drawScope, Painter painter, float f) {
        // Nothing is drawn for a missing painter or for an alpha of zero or less. This skips the
        // start layer once reverse has faded it out.
        if (painter == null || f <= 0.0f) {
            return;
        }
        long d = drawScope.getSize();
        long intrinsicSize = painter.getIntrinsicSize();
        Size.Companion companion = Size.Companion;
        long j = Size.Unspecified;
        long drawSize;
        // The intrinsic size is scaled by the content scale only when both sizes are known and
        // non-empty. Otherwise the painter is drawn at the full area size.
        if (intrinsicSize != j && !Size.isEmpty(intrinsicSize) && d != j && !Size.isEmpty(d)) {
            drawSize = ComposeHelpers.multiplySize(intrinsicSize, this.easing.computeScaleFactor(intrinsicSize, d));
        } else {
            drawSize = d;
        }
        if (d != j && !Size.isEmpty(d)) {
            // Center the painter inside the draw area
            float height = (Size.getHeight(d) - Size.getHeight(drawSize)) / 2;
            float width = (Size.getWidth(d) - Size.getWidth(drawSize)) / 2;
            // The inset is positive when the scaled painter is smaller than the area, which
            // centers it. The matching negative inset after drawing restores the transform before
            // the next layer.
            drawScope.getDrawContext().getTransform().inset(width, height, width, height);
            painter.draw(drawScope, drawSize, f, (ComposeColorFilter) this.colorFilterState.getValue());
            DrawTransform transform = drawScope.getDrawContext().getTransform();
            float f2 = -height;
            float f3 = -width;
            transform.inset(f3, f2, f3, f2);
            return;
        }
        painter.draw(drawScope, drawSize, f, (ComposeColorFilter) this.colorFilterState.getValue());
    }
}
