/*
 * Builds the cached draw result for a border around a shape. It derives a pixel stroke width from
 * the scope's size and density, asks $shape for an outline, and picks a painter for each outline
 * kind. Generic outlines are rendered once into an offscreen bitmap held in the shared DrawCache,
 * which also keeps the path, canvas and draw scope between invocations. Each result is stored in
 * lastDrawScope and returned, and a degenerate size yields an empty drawer.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.graphics.Outline;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.ObjectRef;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.vector.DrawCache;
import androidx.compose.ui.unit.Density;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BorderDrawModifier extends Lambda implements Function1 {
    /**
     * Holder of a lazily created DrawCache whose path, bitmap, canvas and draw scope are reused
     * across invocations instead of being allocated each time.
     */
    public final MutableHolder<DrawCache> $cache;
    public final ItemFetcher $shape;
    public final Brush $brush;
    public final float $width;

    public BorderDrawModifier(float f, ItemFetcher itemFetcher, MutableHolder<DrawCache> mutableHolder, Brush brush) {
        super(1);
        this.$width = f;
        this.$shape = itemFetcher;
        this.$cache = mutableHolder;
        this.$brush = brush;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) o;
        CacheDrawResult generatedDrawer;
        Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
        // Proceeds only for a non-negative pixel width and a non-empty area; a width of exactly
        // zero passes and becomes a one-pixel stroke below.
        if (cacheDrawScope.getDensity() * this.$width >= 0.0f && Size.minDimension(cacheDrawScope.getSize()) > 0.0f) {
            // Example: density 2 and width 3 give ceil(6) = 6 pixels; a width approximately equal
            // to zero gives 1.
            float ceil = FloatValue.approxEquals(this.$width, 0.0f) ? 1.0f : (float) Math.ceil(cacheDrawScope.getDensity() * this.$width);
            // Stroke is capped at half the smaller side, rounded up; for a 100x40 size the cap is
            // 20, so 6 stays 6.
            float min = Math.min(ceil, (float) Math.ceil(Size.minDimension(cacheDrawScope.getSize()) / 2));
            float f = min / 2;
            // Offset by half the stroke, (3,3) in the example, so a centred stroke stays inside
            // the bounds; offset2 is the size shrunk by one stroke, 94x34.
            long offset = RectHolder.Offset(f, f);
            long offset2 = ComposeHelpers.size(Size.getWidth(cacheDrawScope.getSize()) - min, Size.getHeight(cacheDrawScope.getSize()) - min);
            float f2 = min * 2.0f;
            // z is true when a double-width stroke covers the whole smaller side (12 > 40 is false
            // here); the shape is then filled rather than outlined.
            boolean z = f2 > Size.minDimension(cacheDrawScope.getSize());
            Outline outline = this.$shape.fetch(cacheDrawScope.getSize(), cacheDrawScope.getLayoutDirection(), cacheDrawScope);
            if (outline instanceof Outline.Generic) {
                Outline.Generic generic = (Outline.Generic) outline;
                if (z) {
                    generatedDrawer = new CacheDrawResult(new GeneratedDrawer(generic, this.$brush));
                    cacheDrawScope.lastDrawScope = generatedDrawer;
                } else {
                    ComposeColorFilter composeColorFilter;
                    int config;
                    // A solid-colour brush gets a colour filter built from its colour with blend
                    // mode 5, and bitmap config 1. Any other brush uses config 0 and no filter.
                    if (this.$brush instanceof SolidColor) {
                        long color = ((SolidColor) this.$brush).color;
                        ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? ColorFilterHelper29.INSTANCE.createBlendModeFilter(color, 5)
                                : new PorterDuffColorFilter(ComposableCache.toArgb(color), BlendModes.toPorterDuffMode(5));
                        composeColorFilter = new ComposeColorFilter(filter);
                        config = 1;
                    } else {
                        config = 0;
                        composeColorFilter = null;
                    }
                    Rect2 bounds = generic.path.getBounds();
                    DrawCache orCreate = DrawCacheHelper.getOrCreate(this.$cache);
                    Path2 path = orCreate.path;
                    if (path == null) {
                        path = PathFactory.create();
                        orCreate.path = path;
                    }
                    // The path comes from the cache, so it is reset before the bounds rectangle
                    // and the outline are combined with operation 0.
                    path.reset();
                    path.addRect(bounds);
                    path.op(path, generic.path, 0);
                    ObjectRef holder = new ObjectRef<>();
                    // Bitmap size is the outline bounds rounded up, packed with the width in the
                    // upper 32 bits, as pack >> 32 reads it back.
                    long pack = IntSizes.pack((int) (float) Math.ceil(bounds.right - bounds.left), (int) (float) Math.ceil(bounds.bottom - bounds.top));
                    Sizeable sizeable = orCreate.sizeable;
                    DrawContext drawContext = orCreate.drawContext;
                    ColorFilter2 currentDepth;
                    if (sizeable != null) {
                        int depth = sizeable.getDepth();
                        currentDepth = new ColorFilter2(depth);
                    } else {
                        currentDepth = null;
                    }
                    // the cached bitmap can be reused when its config is 0 or matches the wanted one
                    boolean reusable;
                    if (currentDepth == null || currentDepth.value != 0) {
                        ColorFilter2 currentDepth2;
                        if (sizeable != null) {
                            int depth = sizeable.getDepth();
                            currentDepth2 = new ColorFilter2(depth);
                        } else {
                            currentDepth2 = null;
                        }
                        reusable = currentDepth2 instanceof ColorFilter2 && config == currentDepth2.value;
                    } else {
                        reusable = true;
                    }
                    // A new bitmap and canvas are made when none is cached, when the current size
                    // exceeds the cached bitmap in either dimension, or when its depth does not
                    // fit the wanted config.
                    if (sizeable == null || drawContext == null || Size.getWidth(cacheDrawScope.getSize()) > sizeable.getWidth()
                            || Size.getHeight(cacheDrawScope.getSize()) > sizeable.getHeight() || !reusable) {
                        sizeable = BitmapCreator.createBitmap((int) (pack >> 32), PackedIntSize.getHeight(pack), config, 24);
                        orCreate.sizeable = sizeable;
                        drawContext = ComposeHelpers.createCanvas(sizeable);
                        orCreate.drawContext = drawContext;
                    }
                    CanvasDrawScope canvasDrawScope = orCreate.drawScope;
                    if (canvasDrawScope == null) {
                        canvasDrawScope = new CanvasDrawScope();
                        orCreate.drawScope = canvasDrawScope;
                    }
                    long drawSize = IntSizes.toSize(pack);
                    LayoutDirectionHolder layoutDirection = cacheDrawScope.getLayoutDirection();
                    // The draw scope is shared through the cache, so its density, layout
                    // direction, canvas and size are saved here. They are pointed at the offscreen
                    // bitmap while drawing and put back afterwards, so later users of the scope do
                    // not draw into this bitmap.
                    CanvasDrawScope.DrawParams drawParams = canvasDrawScope.drawParams;
                    Density density = drawParams.densityValue;
                    LayoutDirectionHolder layoutDirectionHolder = drawParams.layoutDirectionValue;
                    DrawContext drawContext2 = drawParams.canvas;
                    long j = drawParams.size;
                    drawParams.densityValue = cacheDrawScope;
                    drawParams.setLayoutDirection(layoutDirection);
                    drawParams.canvas = drawContext;
                    drawParams.size = drawSize;
                    drawContext.save();
                    Color2.Companion companion = Color2.Companion;
                    // Fills the whole bitmap in black before the outline is drawn.
                    DrawPainter.drawRect(canvasDrawScope, Color2.Black, 0L, drawSize, 0.0f, null, null, 0, 58, null);
                    float f3 = -bounds.left;
                    float f4 = -bounds.top;
                    // Shifts drawing so the outline's bounds start at the bitmap origin;
                    // translated back once drawing is done.
                    canvasDrawScope.drawContext.transform.translate(f3, f4);
                    // Strokes the outline at twice the border width; a stroke is centred on its
                    // path, so half of it falls inside.
                    DrawPainter.drawPath(canvasDrawScope, generic.path, this.$brush, 0.0f, new StrokeStyle(f2, 0.0f, 0, 0, 30), null, 0, 52, null);
                    // fill the path scaled up by one pixel around the center
                    float one = 1;
                    // Example: for a 50-pixel-wide bitmap scaleX is 51/50 = 1.02.
                    float scaleX = (Size.getWidth(canvasDrawScope.getSize()) + one) / Size.getWidth(canvasDrawScope.getSize());
                    float scaleY = (Size.getHeight(canvasDrawScope.getSize()) + one) / Size.getHeight(canvasDrawScope.getSize());
                    long center = canvasDrawScope.getCenter();
                    DrawTransformScope drawTransformScope = canvasDrawScope.drawContext;
                    long previousSize = drawTransformScope.getSize();
                    drawTransformScope.getCanvas().save();
                    drawTransformScope.transform.scale(scaleX, scaleY, center);
                    DrawPainter.drawPath(canvasDrawScope, path, this.$brush, 0.0f, null, null, 0, 28, null);
                    drawTransformScope.getCanvas().restore();
                    // The scale is confined between save and restore, and the size read before it
                    // is written back too.
                    drawTransformScope.setSize(previousSize);
                    canvasDrawScope.drawContext.transform.translate(-f3, -f4);
                    drawContext.restore();
                    CanvasDrawScope.DrawParams drawParams3 = canvasDrawScope.drawParams;
                    drawParams3.setDensity(density);
                    drawParams3.setLayoutDirection(layoutDirectionHolder);
                    drawParams3.setCanvas(drawContext2);
                    drawParams3.size = j;
                    // The bitmap goes into the holder only after drawing finishes, then reaches
                    // the drawer with its bounds, size and optional colour filter.
                    sizeable.prepareToDraw();
                    holder.value = sizeable;
                    generatedDrawer = cacheDrawScope.lastDrawScope = new CacheDrawResult(new CachedBorderDrawer(bounds, holder, pack, composeColorFilter));
                }
            } else if (outline instanceof Outline.Rounded) {
                Outline.Rounded rounded = (Outline.Rounded) outline;
                // A simple rounded rectangle is stroked directly and receives only the top-left
                // corner radius.
                if (BitmapCreator.isSimple(rounded.roundRect)) {
                    long cornerRadius = rounded.roundRect.topLeftRadius;
                    StrokeStyle stroke = new StrokeStyle(min, 0.0f, 0, 0, 30);
                    generatedDrawer = cacheDrawScope.lastDrawScope = new CacheDrawResult(new RoundedRectPainter(z, this.$brush, cornerRadius, f, min, offset, offset2, stroke));
                } else {
                    DrawCache orCreate2 = DrawCacheHelper.getOrCreate(this.$cache);
                    Path2 path2 = orCreate2.path;
                    if (path2 == null) {
                        path2 = PathFactory.create();
                        orCreate2.path = path2;
                    }
                    RoundRect roundRect = rounded.roundRect;
                    path2.reset();
                    path2.addRoundRect(roundRect);
                    if (!z) {
                        // cut out the inner rounded rect so only the border remains
                        Path2 inner = PathFactory.create();
                        // For a rect at the origin the inner rect spans min to width minus min,
                        // e.g. 6 to 94 for width 100, with each corner radius inset by min.
                        float width = roundRect.right - roundRect.left - min;
                        float height = roundRect.bottom - roundRect.top - min;
                        long inset = DrawCacheHelper.inset(roundRect.topLeftRadius, min);
                        long inset2 = DrawCacheHelper.inset(roundRect.topRightRadius, min);
                        long inset3 = DrawCacheHelper.inset(roundRect.bottomLeftRadius, min);
                        long inset4 = DrawCacheHelper.inset(roundRect.bottomRightRadius, min);
                        // Radii are passed in top-left, top-right, bottom-right, bottom-left
                        // order.
                        RoundRect innerRect = new RoundRect(min, min, width, height, inset, inset2, inset4, inset3);
                        ((AndroidPath) inner).addRoundRect(innerRect);
                        path2.op(path2, inner, 0);
                    }
                    generatedDrawer = cacheDrawScope.lastDrawScope = new CacheDrawResult(new PathPainter(path2, this.$brush));
                }
            } else {
                // Any other outline type ends in NoWhenBranchMatchedException.
                if (!(outline instanceof Outline.Rectangle)) {
                    throw new NoWhenBranchMatchedException();
                }
                // When filling, the rectangle covers the full size from the origin; otherwise it
                // is stroked at the half-stroke offset with the shrunk size, e.g. (3,3) and 94x34.
                if (z) {
                    OffsetValue.Companion offsetCompanion = OffsetValue.Companion;
                    offset = OffsetValue.Zero;
                }
                long rectSize = z ? cacheDrawScope.getSize() : offset2;
                DrawStyle style = z ? Fill.INSTANCE : new StrokeStyle(min, 0.0f, 0, 0, 30);
                generatedDrawer = cacheDrawScope.lastDrawScope = new CacheDrawResult(new StrokeDrawer(this.$brush, offset, rectSize, style));
            }
            return generatedDrawer;
        }
        // Negative width or an empty size draws nothing.
        generatedDrawer = new CacheDrawResult(EmptyDrawer.EMPTY);
        cacheDrawScope.lastDrawScope = generatedDrawer;
        return generatedDrawer;
    }
}
