/*
 * Turns draw calls made with colors, brushes and stroke styles into calls on the canvas held in
 * drawParams. Two paints, one for fill and one for stroke, are created on first use and then
 * reused by every later call. Each draw method rewrites only the paint properties that differ from
 * what the paint already holds, then hands the paint to the canvas. drawContext reads and writes
 * the same drawParams, so a caller sets the canvas, size and density there before drawing. Density
 * conversions and the reported size and center all come from that shared state.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.Colors;
import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class CanvasDrawScope implements DrawScope {
    /**
     * Both paints are kept for the life of the scope. Whatever one call sets on them carries into
     * the next call, which is why each draw method sets again each property it relies on.
     */
    public PaintImpl fillPaint;
    public PaintImpl strokePaint;
    /**
     * Holds the canvas, size, density and layout direction that every draw call and conversion
     * reads.
     */
    public final DrawParams drawParams = new DrawParams();
    /**
     * This context keeps no state of its own. setSize and getSize go straight to drawParams.size,
     * so a size set here is what the scope's getSize returns.
     */
    public final DrawContext drawContext = new DrawContext() {
        public final ContextDrawTransform transform = new ContextDrawTransform(this);

        @Override
        public final void setSize(long size) {
            CanvasDrawScope.this.drawParams.size = size;
        }

        @Override
        public final DrawCanvas getCanvas() {
            return CanvasDrawScope.this.drawParams.canvas;
        }

        @Override
        public final long getSize() {
            return CanvasDrawScope.this.drawParams.size;
        }

        @Override
        public final DrawTransform getTransform() {
            return transform;
        }
    };

    /**
     * Picks the fill or stroke paint to match the style and folds alpha into the color through
     * modulate. Each property is written only when it differs. For example, a color whose alpha is
     * 0.5, drawn with alpha 0.5, ends up with alpha 0.25 on the paint.
     */
    public static DrawPaint applyPaint(CanvasDrawScope scope, long color, DrawStyle style, float alpha,
            DrawColorFilter colorFilter, int blendMode) {
        DrawPaint paint = scope.getPaintFor(style);
        long c = scope.modulate(color, alpha);
        PaintImpl impl = (PaintImpl) paint;
        if (!Colors.areEqual(impl.getColor(), c)) {
            impl.setColor(c);
        }
        // An earlier brush draw may have left a shader on this shared paint. Clearing it makes the
        // solid color show instead of the old gradient or image.
        if (impl.shader != null) {
            impl.setShader(null);
        }
        if (!Intrinsics.areEqual(impl.colorFilter, colorFilter)) {
            impl.setColorFilter(colorFilter);
        }
        if (impl.blendMode != blendMode) {
            impl.setBlendMode(blendMode);
        }
        // Solid-color draws always use filter quality 1, whatever an earlier image draw set.
        if (impl.getFilterQuality() != 1) {
            impl.setFilterQuality(1);
        }
        return paint;
    }

    /**
     * The canvas takes edges, not a size. For example, topLeft (10, 20) and size 30x40 become left
     * 10, top 20, right 40, bottom 60.
     */
    @Override
    public final void drawRoundRect(Brush brush, long topLeft, long size, long cornerRadius, float alpha,
            DrawStyle style, DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(brush, "brush");
        Intrinsics.checkNotNull(style, "style");
        // The corner radius is passed as separate x and y values, so corners may be elliptical.
        drawParams.canvas.drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size), Offset.getY(topLeft) + Size.getHeight(size),
                CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius),
                configureBrushPaint(this, brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawRect(Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(brush, "brush");
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawRect(Offset.getX(topLeft), Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size), Offset.getY(topLeft) + Size.getHeight(size),
                configureBrushPaint(this, brush, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawImage(ImageBitmap image, long topLeft, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(image, "image");
        Intrinsics.checkNotNull(style, "style");
        // No brush is passed, so obtainPaint applies alpha to the paint directly and leaves its
        // color and shader as they are.
        drawParams.canvas.drawImage(image, topLeft, configureBrushPaint(this, null, style, alpha, colorFilter, blendMode));
    }

    /**
     * The arc is fitted to the box from topLeft to topLeft plus size. Its angles are passed to the
     * canvas unchanged.
     */
    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha,
            DrawStyle style, DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawArc(Offset.getX(topLeft), Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size), Offset.getY(topLeft) + Size.getHeight(size),
                startAngle, sweepAngle, applyPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawPath(DrawPath path, Brush brush, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(path, "path");
        Intrinsics.checkNotNull(brush, "brush");
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawPath(path, configureBrushPaint(this, brush, style, alpha, colorFilter, blendMode));
    }

    /**
     * Always draws with the stroke paint, whatever style was last used. The brush supplies the
     * color or shader for the whole draw area, and the line's own width and cap are set over any
     * values left by an earlier StrokeStyle.
     */
    @Override
    public final void drawLine(Brush brush, long start, long end, float strokeWidth, int strokeCap,
            DrawPathEffect pathEffect, float alpha, DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(brush, "brush");
        DrawCanvas canvas = drawParams.canvas;
        DrawPaint paint = getStrokePaint();
        // The brush is given the full drawing size, so a gradient spans the whole scope rather
        // than just the line.
        brush.applyTo(getSize(), paint, alpha);
        PaintImpl impl = (PaintImpl) paint;
        if (!Intrinsics.areEqual(impl.colorFilter, colorFilter)) {
            impl.setColorFilter(colorFilter);
        }
        if (impl.blendMode != blendMode) {
            impl.setBlendMode(blendMode);
        }
        if (impl.getStrokeWidth() != strokeWidth) {
            impl.setStrokeWidth(strokeWidth);
        }
        // Lines use miter 4 and join 0. These are reset because getPaintFor may have left other
        // values from a StrokeStyle on the same paint.
        if (impl.getStrokeMiter() != 4.0F) {
            impl.setStrokeMiter(4.0F);
        }
        if (impl.getStrokeCap() != strokeCap) {
            impl.setStrokeCap(strokeCap);
        }
        if (impl.getStrokeJoin() != 0) {
            impl.setStrokeJoin(0);
        }
        if (!Intrinsics.areEqual(impl.pathEffect, pathEffect)) {
            impl.setPathEffect(pathEffect);
        }
        // Lines always use filter quality 1, whatever an earlier draw set.
        if (impl.getFilterQuality() != 1) {
            impl.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final void drawCircle(long color, float radius, long center, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawCircle(center, radius, applyPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawRect(Offset.getX(topLeft), Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size), Offset.getY(topLeft) + Size.getHeight(size),
                applyPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final float getFontScale() {
        return drawParams.density.getFontScale();
    }

    @Override
    public final void drawPath(DrawPath path, long color, float alpha, DrawStyle style,
            DrawColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNull(path, "path");
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawPath(path, applyPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * With a brush, the brush writes its color or shader and the alpha into the paint. Without
     * one, only the paint's alpha is set. Color filter, blend mode and filter quality are then
     * written only when they differ.
     */
    public final DrawPaint obtainPaint(Brush brush, DrawStyle style, float alpha, DrawColorFilter colorFilter,
            int blendMode, int filterQuality) {
        DrawPaint paint = getPaintFor(style);
        if (brush != null) {
            brush.applyTo(getSize(), paint, alpha);
        } else if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
        if (!Intrinsics.areEqual(paint.getColorFilter(), colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.getBlendMode() != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (paint.getFilterQuality() != filterQuality) {
            paint.setFilterQuality(filterQuality);
        }
        return paint;
    }

    /**
     * Same steps as the brush line draw, except that the color is modulated by alpha and any
     * shader is removed so the plain color is drawn.
     */
    @Override
    public final void drawLine(long color, long start, long end, float strokeWidth, int strokeCap,
            DrawPathEffect pathEffect, float alpha, DrawColorFilter colorFilter, int blendMode) {
        DrawCanvas canvas = drawParams.canvas;
        DrawPaint paint = getStrokePaint();
        long c = modulate(color, alpha);
        if (!Colors.areEqual(paint.getColor(), c)) {
            paint.setColor(c);
        }
        if (paint.getShader() != null) {
            paint.setShader(null);
        }
        if (!Intrinsics.areEqual(paint.getColorFilter(), colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.getBlendMode() != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiter() != 4.0F) {
            paint.setStrokeMiter(4.0F);
        }
        if (paint.getStrokeCap() != strokeCap) {
            paint.setStrokeCap(strokeCap);
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0);
        }
        if (!Intrinsics.areEqual(paint.getPathEffect(), pathEffect)) {
            paint.setPathEffect(pathEffect);
        }
        if (paint.getFilterQuality() != 1) {
            paint.setFilterQuality(1);
        }
        canvas.drawLine(start, end, paint);
    }

    @Override
    public final float getDensity() {
        return drawParams.density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    /**
     * Created on the first request with style value 1 and cached. Width, cap and the other stroke
     * settings are left to whichever caller uses it next.
     */
    public final DrawPaint getStrokePaint() {
        PaintImpl strokePaint = this.strokePaint;
        if (strokePaint == null) {
            strokePaint = new PaintImpl();
            strokePaint.setStyle(1);
            this.strokePaint = strokePaint;
        }
        return strokePaint;
    }

    /**
     * Fill returns the fill paint, created once with style value 0. A StrokeStyle returns the
     * stroke paint, with its width, cap, miter, join and path effect copied from the style. Any
     * other style, null included, throws UnmatchedBranchException.
     */
    public final DrawPaint getPaintFor(DrawStyle style) {
        boolean isFill = Intrinsics.areEqual(style, FillStyle.INSTANCE);
        DrawPaint paint;
        if (isFill) {
            paint = this.fillPaint;
            if (paint == null) {
                PaintImpl fillPaint = new PaintImpl();
                paint = fillPaint;
                fillPaint.setStyle(0);
                this.fillPaint = fillPaint;
            }
        } else {
            if (!(style instanceof StrokeStyle)) {
                throw new UnmatchedBranchException();
            }
            paint = getStrokePaint();
            PaintImpl strokePaint = (PaintImpl) paint;
            StrokeStyle stroke = (StrokeStyle) style;
            float width = stroke.width;
            if (strokePaint.getStrokeWidth() != width) {
                strokePaint.setStrokeWidth(width);
            }
            int cap = stroke.cap;
            if (strokePaint.getStrokeCap() != cap) {
                strokePaint.setStrokeCap(cap);
            }
            float miter = stroke.miter;
            if (strokePaint.getStrokeMiter() != miter) {
                strokePaint.setStrokeMiter(miter);
            }
            int join = stroke.join;
            if (strokePaint.getStrokeJoin() != join) {
                strokePaint.setStrokeJoin(join);
            }
            if (!Intrinsics.areEqual(strokePaint.pathEffect, stroke.pathEffect)) {
                strokePaint.setPathEffect(stroke.pathEffect);
            }
        }
        return paint;
    }

    /**
     * The only draw here that passes the caller's filterQuality through. The brush draws go
     * through configureBrushPaint, which fixes it at 1.
     */
    @Override
    public final void drawImage(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, DrawStyle style, DrawColorFilter colorFilter, int blendMode, int filterQuality) {
        Intrinsics.checkNotNull(image, "image");
        Intrinsics.checkNotNull(style, "style");
        drawParams.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize,
                obtainPaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    /**
     * Style is not null-checked here. A null style still fails inside getPaintFor, because it is
     * neither Fill nor a StrokeStyle.
     */
    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style,
            float alpha, DrawColorFilter colorFilter, int blendMode) {
        drawParams.canvas.drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size), Offset.getY(topLeft) + Size.getHeight(size),
                CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius),
                applyPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Fixes filter quality at 1 for brush draws and the simple image draw.
     */
    public static DrawPaint configureBrushPaint(CanvasDrawScope scope, Brush brush, DrawStyle style, float alpha,
            DrawColorFilter colorFilter, int blendMode) {
        return scope.obtainPaint(brush, style, alpha, colorFilter, blendMode, 1);
    }

    @Override
    public final long getCenter() {
        int blendMode = DrawScopeDefaults.defaultBlendMode;
        // The center is half of the size currently held in drawParams, so a zero size gives a zero
        // center.
        return Geometry.centerOf(getDrawContext().getSize());
    }

    @Override
    public final long toSize(long size) {
        return DensityDefaults.toSize(this, size);
    }

    @Override
    public final float toPx(long value) {
        return DensityDefaults.toPx(this, value);
    }

    @Override
    public final long toDpSize(long size) {
        return DensityDefaults.toDpSize(this, size);
    }

    @Override
    public final long toSp(float value) {
        return DensityDefaults.toSp(this, value);
    }

    /**
     * Pixels divided by density. For example, 300 px at density 2.0 gives 150.
     */
    @Override
    public final float toDp(int value) {
        return value / getDensity();
    }

    @Override
    public final float toDp(float value) {
        return value / getDensity();
    }

    @Override
    public final long getSize() {
        int blendMode = DrawScopeDefaults.defaultBlendMode;
        return getDrawContext().getSize();
    }

    @Override
    public final float toPx(float value) {
        // Density times the value. For example, 16 at density 2.5 gives 40 px.
        return getDensity() * value;
    }

    // Scales the color's alpha by the given factor.
    public final long modulate(long color, float alpha) {
        // An alpha of exactly 1 returns the color untouched. Otherwise the color's own alpha is
        // multiplied, so 0.5 times 0.8 gives 0.4.
        return alpha != 1.0F ? Colors.withAlpha(color, Colors.alpha(color) * alpha) : color;
    }

    @Override
    public final DrawContext getDrawContext() {
        return drawContext;
    }

    @Override
    public final int roundToPx(long value) {
        // Converts through toPx(long), then rounds to the nearest int.
        return MathUtils.roundToInt(toPx(value));
    }

    @Override
    public final int roundToPx(float value) {
        return DensityDefaults.roundToPx(this, value);
    }

    /**
     * Mutable holder for the scope's drawing state. The scope and its drawContext both read it
     * directly.
     */
    public static final class DrawParams {
        public Density density;
        public LayoutDirection layoutDirection;
        public DrawCanvas canvas;
        public long size;

        /**
         * Starts with the default density, left-to-right layout, an EmptyCanvas and zero size.
         * These stay in place until a caller sets real values.
         */
        public DrawParams() {
            SimpleDensity defaultDensity = DrawDefaults.defaultDensity;
            LayoutDirection direction = LayoutDirection.Ltr;
            EmptyCanvas emptyCanvas = new EmptyCanvas();
            Size.Companion sizeCompanion = Size.Companion;
            long zeroSize = Size.ZERO;
            density = defaultDensity;
            layoutDirection = direction;
            this.canvas = emptyCanvas;
            size = zeroSize;
        }

        @Override
        public final String toString() {
            return StringBuilders.create("DrawParams(density=").append(density).append(", layoutDirection=")
                    .append(layoutDirection).append(", canvas=").append(canvas).append(", size=")
                    .append(Size.asString(size)).append(')').toString();
        }

        public final void setCanvas(DrawCanvas canvas) {
            // The setters reject null, so the fields always hold a value when they are read in
            // hashCode.
            Intrinsics.checkNotNull(canvas, "<set-?>");
            this.canvas = canvas;
        }

        public final void setDensity(Density density) {
            Intrinsics.checkNotNull(density, "<set-?>");
            this.density = density;
        }

        public final void setLayoutDirection(LayoutDirection layoutDirection) {
            Intrinsics.checkNotNull(layoutDirection, "<set-?>");
            this.layoutDirection = layoutDirection;
        }

        /**
         * Two params are equal only when density, layout direction, canvas and size all match.
         * Size is compared through Size.areEqual because it is a packed long.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DrawParams)) {
                return false;
            }
            DrawParams params = (DrawParams) other;
            if (!Intrinsics.areEqual(density, params.density)) {
                return false;
            }
            if (layoutDirection != params.layoutDirection) {
                return false;
            }
            if (!Intrinsics.areEqual(canvas, params.canvas)) {
                return false;
            }
            if (!Size.areEqual(size, params.size)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with the usual multiplier of 31.
            int result = density.hashCode() * 31;
            result = (layoutDirection.hashCode() + result) * 31;
            result = (canvas.hashCode() + result) * 31;
            long size = this.size;
            Size.Companion sizeCompanion = Size.Companion;
            // The packed size is folded to an int by XOR-ing its high and low 32 bits.
            return result + (int) (size ^ size >>> 32);
        }
    }
}
