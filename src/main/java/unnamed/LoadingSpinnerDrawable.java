/*
 * Animated progress drawable that draws a rotating colored arc with an optional arrowhead.
 * RingState holds the geometry, paints, colors and trim values. An infinite 0-to-1 ValueAnimator
 * is wired to listener objects that receive this drawable and its ring. updateAnimatedState maps a
 * fraction to trimStart, trimEnd, rotationAngle and the whole-canvas rotation, and draw turns
 * those into angles. start() either plays a finishing pass from the current arc or restarts from
 * zero, and stop() cancels the animator and resets all trim and rotation values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

public final class LoadingSpinnerDrawable extends Drawable implements Animatable {
    public final RingState ring;
    public Resources resources;
    public float rotation;
    public ValueAnimator animator;
    public boolean inStartAnimation;
    public float startRotation;
    /**
     * Shared interpolators: the linear one drives the animator, and the other shapes the growth
     * and shrinking of the arc in updateAnimatedState.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final MaterialInterpolator materialInterpolator = new MaterialInterpolator();
    /**
     * With a single entry, (colorIndex + 1) % length is 0, so the blend in updateColors stays on
     * the same color.
     */
    public static final int[] colors = {-16777216};

    public LoadingSpinnerDrawable(Context context) {
        Objects.requireNonNull(context);
        Resources it = context.getResources();
        this.resources = it;
        // colors must be assigned before setColorIndex, which reads colors[index].
        this.ring = new RingState();
        this.ring.colors = colors;
        this.ring.setColorIndex(0);
        this.ring.strokeWidth = 2.5F;
        this.ring.strokePaint.setStrokeWidth(2.5F);
        this.invalidateSelf();
        RingState ringState = this.ring;
        // The animator runs from 0 to 1 with repeat count -1 (infinite) and repeat mode 1
        // (restart); its duration is set in start().
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new DrawableAnimatorUpdateListener(this, ringState));
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(linearInterpolator);
        animator.addListener(new DrawableAnimatorListener(this, ringState));
        this.animator = animator;
    }

    /**
     * Maps one animator fraction f in 0..1 to ring trim and rotation values. In the normal branch
     * an update at f == 1.0 is skipped unless force is true.
     */
    public final void updateAnimatedState(float f, RingState ringState, boolean force) {
        if (inStartAnimation) {
            // Finishing animation: collapse the arc and rotate on to the next full step.
            updateColors(f, ringState);
            // startingRotation is floor(startRotation / 0.8) + 1; for example, 0.5 gives
            // floor(0.625) + 1 = 1.0. It is passed to MathUtil.lerp together with the ring's
            // startRotation and f.
            float startingRotation = (float) (Math.floor(ringState.startRotation / (float) 0.8F) + (double) 1.0F);
            float startTrim = ringState.startTrim;
            float endTrim = ringState.endTrim;
            // trimStart moves from startTrim towards endTrim - 0.01 while trimEnd stays fixed. For
            // example, startTrim 0.2, endTrim 0.8 and f 0.5 give 0.2 + 0.59 * 0.5 = 0.495.
            ringState.trimStart = startTrim + ((endTrim - (float) 0.01F) - startTrim) * f;
            ringState.trimEnd = endTrim;
            float startRotation = ringState.startRotation;
            ringState.rotationAngle = MathUtil.lerp(startingRotation, startRotation, f, startRotation);
        } else if (f != 1.0F || force) {
            float startTrim;
            float endTrim;
            float groupRotation0 = ringState.startRotation;
            // First half grows the arc's end, second half pulls its start after it.
            if (f < (float) 0.5F) {
                startTrim = ringState.startTrim;
                // The arc length is 0.01 plus 0.79 times the interpolated progress of the first
                // half, measured from startTrim in fractions of a turn.
                endTrim = materialInterpolator.getInterpolation(f / (float) 0.5F) * (float) 0.79F + (float) 0.01F + startTrim;
            } else {
                // The end holds at startTrim + 0.79, and the start trails it by (1 -
                // interpolation) * 0.79 + 0.01 over the second half.
                endTrim = ringState.startTrim + (float) 0.79F;
                startTrim = endTrim - (((float) 1 - materialInterpolator.getInterpolation((f - (float) 0.5F) / (float) 0.5F)) * (float) 0.79F + (float) 0.01F);
            }

            // Ring rotation advances 0.21 of a turn per cycle. The canvas rotation uses this
            // drawable's own startRotation field, not the ring's: (f + startRotation) * 216
            // degrees, so f 0.5 with startRotation 0 gives 108 degrees.
            float rotation = 0.20999998F * f + groupRotation0;
            float rotation1 = (f + this.startRotation) * 216.0F;
            ringState.trimStart = startTrim;
            ringState.trimEnd = endTrim;
            ringState.rotationAngle = rotation;
            this.rotation = rotation1;
        }
    }

    /**
     * Inputs are in dp and are scaled by display density; for example, strokeWidth 2.5 at density
     * 2 gives 5 px. centerRadius goes to strokeScale, arrow width and height go to innerRadius and
     * outerRadius truncated to int, and the color index is reset to 0.
     */
    public final void setStrokeDimensions(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        RingState ringState = this.ring;
        float screenDensity = this.resources.getDisplayMetrics().density;
        float strokeWidth0 = strokeWidth * screenDensity;
        ringState.strokeWidth = strokeWidth0;
        ringState.strokePaint.setStrokeWidth(strokeWidth0);
        ringState.strokeScale = centerRadius * screenDensity;
        ringState.setColorIndex(0);
        ringState.innerRadius = (int) (arrowWidth * screenDensity);
        ringState.outerRadius = (int) (arrowHeight * screenDensity);
    }

    public final void setSize(int spinnerSize) {

        // Size 0 selects the larger set of dimensions; any other value selects the smaller one.
        if (spinnerSize == 0) {
            this.setStrokeDimensions(11.0F, 3.0F, 12.0F, 6.0F);
        } else {
            this.setStrokeDimensions(7.5F, 2.5F, 10.0F, 5.0F);
        }

        this.invalidateSelf();
    }

    public final void updateColors(float f, RingState ringState) {
        // Blend towards the next color during the last quarter of the cycle.
        if (f > 0.75F) {
            // fraction runs from 0 to 1 as f goes from 0.75 to 1; for example, f 0.875 gives 0.5,
            // halfway between the current and next color.
            float fraction = (f - 0.75F) / 0.25F;
            int startColor = ringState.colors[ringState.colorIndex];
            int endColor = ringState.colors[(ringState.colorIndex + 1) % ringState.colors.length];
            // Each ARGB channel is taken out with shifts and masks, interpolated on its own and
            // packed back. The int cast truncates each step towards zero, which leans the result
            // towards the start color.
            int startA = startColor >> 24 & 255;
            int startR = startColor >> 16 & 255;
            int startG = startColor >> 8 & 255;
            int startB = startColor & 255;
            int alpha = startA + (int) (((endColor >> 24 & 255) - startA) * fraction);
            int red = startR + (int) (((endColor >> 16 & 255) - startR) * fraction);
            int green = startG + (int) (((endColor >> 8 & 255) - startG) * fraction);
            int blue = startB + (int) (fraction * ((endColor & 255) - startB));
            ringState.currentColor = alpha << 24 | red << 16 | green << 8 | blue;
        } else {
            ringState.currentColor = ringState.colors[ringState.colorIndex];
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The whole drawing is rotated by this.rotation about the bounds center; the matching
        // restore is the last call.
        Rect bounds = this.getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState ringState = this.ring;
        RectF arcBounds = ringState.bounds;
        float centerRadius = ringState.strokeScale;
        float radiusFromCenter = ringState.strokeWidth / (float) 2 + centerRadius;
        float radius;
        // A non-positive strokeScale sizes the ring from the bounds: half the shorter side minus
        // the larger of half the scaled arrow width and half the stroke. For example, 48 px
        // bounds, a 5 px stroke and a 10 px arrow at scale 1 give 24 - 5 = 19.
        if (centerRadius <= 0.0F) {
            float minSize = Math.min(bounds.width(), bounds.height());
            float arrowWidth = ringState.innerRadius;
            float strokeWidth = ringState.strokeWidth;
            radius = minSize / (float) 2 - Math.max(ringState.arrowScale * arrowWidth / (float) 2, strokeWidth / (float) 2);
        } else {
            radius = radiusFromCenter;
        }

        arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // Trim and rotation values are fractions of a turn, so multiplying by 360 gives degrees.
        // For example, trimStart 0.1, trimEnd 0.4 and rotationAngle 0 give start 36 and sweep 108.
        float startAngle = (ringState.trimStart + ringState.rotationAngle) * 360.0F;
        float sweepAngle = (ringState.trimEnd + ringState.rotationAngle) * 360.0F - startAngle;

        ringState.strokePaint.setColor(ringState.currentColor);
        // setAlpha after setColor replaces the color's own alpha with the ring alpha.
        ringState.strokePaint.setAlpha(ringState.alpha);

        float inset = ringState.strokeWidth / (float) 2;
        // The background circle is drawn half a stroke inside the arc's path using circlePaint;
        // the rect is then widened back for the arc itself.
        arcBounds.inset(inset, inset);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / (float) 2, ringState.circlePaint);
        arcBounds.inset(-inset, -inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ringState.strokePaint);

        if (ringState.arcEnabled) {
            // The path is allocated once and reset on later frames instead of being created per
            // draw.
            if (ringState.path == null) {
                ringState.path = new Path();
                ringState.path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                ringState.path.reset();
            }

            float halfSize = Math.min(arcBounds.width(), arcBounds.height()) / (float) 2;
            float arrowOffset = ringState.innerRadius * ringState.arrowScale / (float) 2;
            // A triangle innerRadius * arrowScale wide and outerRadius * arrowScale tall is built
            // at the origin, centered on the circle's right edge, then rotated to the arc's end
            // angle.
            ringState.path.moveTo(0.0F, 0.0F);
            ringState.path.lineTo(ringState.innerRadius * ringState.arrowScale, 0.0F);
            ringState.path.lineTo(ringState.innerRadius * ringState.arrowScale / (float) 2, ringState.outerRadius * ringState.arrowScale);
            ringState.path.offset(arcBounds.centerX() + halfSize - arrowOffset, arcBounds.centerY() + ringState.strokeWidth / (float) 2);
            ringState.path.close();
            ringState.arrowPaint.setColor(ringState.currentColor);
            ringState.arrowPaint.setAlpha(ringState.alpha);
            canvas.save();
            canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
            canvas.drawPath(ringState.path, ringState.arrowPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.ring.alpha = alpha;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.strokePaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the arc covers only part of the bounds.
        return -3;
    }

    @Override
    public final void start() {
        // The current trim and rotation are saved as the starting point for either branch below.
        this.animator.cancel();
        RingState ringState = this.ring;
        float trimStart = ringState.trimStart;
        ringState.startTrim = trimStart;
        float trimEnd = ringState.trimEnd;
        ringState.endTrim = trimEnd;
        ringState.startRotation = ringState.rotationAngle;
        // A visible arc (trimEnd != trimStart) first plays the 666 ms finishing pass. Otherwise
        // the ring resets to zero and the 1332 ms cycle starts.
        if (trimEnd != trimStart) {
            this.inStartAnimation = true;
            this.animator.setDuration(666L);
            this.animator.start();
        } else {
            ringState.setColorIndex(0);
            ringState = this.ring;
            ringState.startTrim = 0.0F;
            ringState.endTrim = 0.0F;
            ringState.startRotation = 0.0F;
            ringState.trimStart = 0.0F;
            ringState.trimEnd = 0.0F;
            ringState.rotationAngle = 0.0F;
            this.animator.setDuration(1332L);
            this.animator.start();
        }
    }

    @Override
    public final void stop() {
        // Cancelling first stops animator updates from writing over the reset values; the arrow is
        // then disabled and the color returns to index 0.
        this.animator.cancel();
        this.rotation = 0.0F;
        this.ring.setArcEnabled(false);
        this.ring.setColorIndex(0);
        RingState ringState = this.ring;
        ringState.startTrim = 0.0F;
        ringState.endTrim = 0.0F;
        ringState.startRotation = 0.0F;
        ringState.trimStart = 0.0F;
        ringState.trimEnd = 0.0F;
        ringState.rotationAngle = 0.0F;
        this.invalidateSelf();
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    /**
     * Per-drawable ring state whose fields the drawable writes directly and draw() reads; the
     * animator listeners are also given a reference to it.
     */
    public static final class RingState {

        public int alpha;
        public float rotationAngle;
        public int currentColor;
        public float arrowScale;
        public float strokeScale;
        public float strokeWidth;
        public int outerRadius;
        public float startTrim;
        public float endTrim;
        public Path path;
        public final Paint strokePaint;
        public final Paint arrowPaint;
        public final Paint circlePaint;
        public int[] colors;
        public float startRotation;
        public int colorIndex;
        public float trimStart;
        public float trimEnd;
        public boolean arcEnabled;
        public final RectF bounds;
        public int innerRadius;

        /**
         * Defaults are empty trim, full alpha 255 and a 5 px stroke until the drawable overrides
         * them. colors stays null, so setColorIndex must not run before colors is assigned.
         */
        public RingState() {
            this.bounds = new RectF();
            this.strokePaint = new Paint();
            this.arrowPaint = new Paint();
            this.circlePaint = new Paint();
            this.trimStart = 0.0F;
            this.trimEnd = 0.0F;
            this.rotationAngle = 0.0F;
            this.strokeWidth = 5.0F;
            this.arrowScale = 1.0F;
            this.alpha = 255;
            this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            this.circlePaint.setColor(0);
        }

        public final void setColorIndex(int colorIndex) {
            this.colorIndex = colorIndex;
            this.currentColor = this.colors[colorIndex];
        }

        public final void setArcEnabled(boolean arcEnabled) {
            // The new value shows only on the next draw(); stop() calls invalidateSelf for that.
            if (this.arcEnabled != arcEnabled) {
                this.arcEnabled = arcEnabled;
            }
        }
    }
}
