/*
 * Fills the paths of its sibling contents with a linear or radial gradient. The constructor builds
 * animations for the colors, opacity, start and end points, and optionally blur, from
 * gradientFill, hands each this through a(...) and adds it to layer. mergeChildren collects the
 * path providers that draw() and computeBounds() combine under the given matrix. draw() reuses
 * shaders from two caches keyed by getCacheKey(), then applies any color filter, blur, shadow and
 * the scaled alpha before drawing. g() swaps in callback-driven values by key; a new gradient
 * color override empties both shader caches.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class q52 implements PathDrawable, fw.a, es2 {
    public ConstantValueAnimation colorFilterAnimation;
    public final String name;
    public final boolean hidden;
    /**
     * Raw list holding only PathProvider entries; mergeChildren fills it, and computeBounds() and
     * draw() read it.
     */
    public final ArrayList contentPaths = new ArrayList<>();
    public final AnimatedDrawable lottieDrawable;
    public final GradientCache<LinearGradient> linearGradientCache = new GradientCache<>();
    public final GradientCache<RadialGradient> radialGradientCache = new GradientCache<>();
    public final Path path = new Path();
    public final CompatPaint paint = new CompatPaint(1);
    public final RectF boundsRect = new RectF();
    public final int gradientType;
    public final wa4 startPoint;
    public final int cacheSteps;
    public final wa4 endPoint;
    public final hw layer;
    public final ss2 gradientColors;
    public ShadowEffect dropShadow;
    public final IntegerKeyframeAnimation2 opacity;
    public ConstantValueAnimation gradientColorAnimation;
    public fw<Float, Float> blurAnimation;
    /**
     * Blur radius the current mask filter was built for, so draw() builds a new BlurMaskFilter
     * only when the radius changes.
     */
    public float lastBlurRadius;

    public q52(AnimatedDrawable lottieDrawable, hw layer, p52 gradientFill) {
        lastBlurRadius = 0.0f;
        this.layer = layer;
        name = gradientFill.g;
        hidden = gradientFill.h;
        this.lottieDrawable = lottieDrawable;
        gradientType = gradientFill.a;
        path.setFillType(gradientFill.b);
        // Number of steps getCacheKey() rounds to: duration in frames divided by 32, truncated.
        // For example, a 320-frame composition gives 10, and anything under 32 frames gives 0.
        cacheSteps = (int) (lottieDrawable.composition.getDurationFrames() / 32.0f);
        // Each animation is built from its part of gradientFill, given this through a(...) and
        // added to layer with f(...); the same three steps repeat for opacity, start point and end
        // point.
        final fw gradientColor = gradientFill.c.a();
        gradientColors = (ss2) gradientColor;
        gradientColor.a(this);
        layer.f(gradientColor);
        final fw<Integer, Integer> opacity = gradientFill.d.a();
        this.opacity = (IntegerKeyframeAnimation2) opacity;
        opacity.a(this);
        layer.f(opacity);
        final fw<PointF, PointF> startPoint = gradientFill.e.a();
        this.startPoint = (wa4) startPoint;
        startPoint.a(this);
        layer.f(startPoint);
        final fw<PointF, PointF> endPoint = gradientFill.f.a();
        this.endPoint = (wa4) endPoint;
        endPoint.a(this);
        layer.f(endPoint);
        // Blur and drop shadow exist only when layer supplies them, so g() must check dropShadow
        // for null and may create blurAnimation itself.
        if (layer.n() != null) {
            (blurAnimation = ((FloatAnimationSource) layer.n().o).createAnimation()).a(this);
            layer.f(blurAnimation);
        }
        if (layer.p() != null) {
            dropShadow = new ShadowEffect(this, layer, layer.p());
        }
    }

    @Override
    public final void mergeChildren(final List<TreeNode> before, final List<TreeNode> after) {
        // Only the after list is read. Contents that are not PathProvider are skipped, and entries
        // already in contentPaths are kept.
        for (int i = 0; i < after.size(); ++i) {
            final TreeNode content = after.get(i);
            if (content instanceof PathProvider) {
                contentPaths.add((PathProvider) content);
            }
        }
    }

    @Override
    public final void computeBounds(final RectF rectF, final Matrix matrix, final boolean flag) {
        path.reset();
        for (int i = 0; i < contentPaths.size(); ++i) {
            path.addPath(((PathProvider) contentPaths.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Bounds widen by 1 on each side; for example, a path spanning 0..10 in x reports -1..11.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    /**
     * With no gradientColorAnimation the input array comes back as is. Otherwise the override
     * colors are written into that same array when the lengths match, or into a new one; for
     * example, 3 stored colors and 2 override colors return a new 2-element array.
     */
    public final int[] resolveColors(int[] destinationColors) {
        if (gradientColorAnimation != null) {
            final Integer[] dynamicColors = (Integer[]) gradientColorAnimation.f();
            if (destinationColors.length == dynamicColors.length) {
                for (int i = 0; i < destinationColors.length; ++i) {
                    destinationColors[i] = (int) dynamicColors[i];
                }
            } else {
                destinationColors = new int[dynamicColors.length];
                for (int i = 0; i < dynamicColors.length; ++i) {
                    destinationColors[i] = (int) dynamicColors[i];
                }
            }
        }
        return destinationColors;
    }

    @Override
    public final <T> void g(final T key, final p83<T> callback) {
        // Keys are compared by identity. For the colorFilter and gradient keys, a null callback
        // only removes the current animation from layer, and each drop shadow key does nothing
        // while dropShadow is null.
        if (key == DefaultValues.FOUR) {
            opacity.k((p83<Integer>) callback);
        } else if (key == DefaultValues.dropShadowColorKeyUnused) {
            if (colorFilterAnimation != null) {
                layer.t(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ConstantValueAnimation<>(callback, null);
                colorFilterAnimation.a(this);
                layer.f(colorFilterAnimation);
            }
        } else if (key == DefaultValues.gradientColor) {
            if (gradientColorAnimation != null) {
                layer.t(gradientColorAnimation);
            }
            if (callback == null) {
                gradientColorAnimation = null;
            } else {
                // Cached shaders were built with the previous colors, so both caches are emptied
                // before the new override is attached.
                linearGradientCache.clear();
                radialGradientCache.clear();
                gradientColorAnimation = new ConstantValueAnimation<>(callback, null);
                gradientColorAnimation.a(this);
                layer.f(gradientColorAnimation);
            }
        } else if (key == DefaultValues.fontSizeSmall) {
            // An existing blur animation takes the callback through k(...); otherwise a new
            // animation is created and added to layer.
            if (blurAnimation != null) {
                blurAnimation.k((p83<Float>) callback);
            } else {
                blurAnimation = new ConstantValueAnimation<>(callback, null);
                blurAnimation.a(this);
                layer.f(blurAnimation);
            }
        } else if (key == DefaultValues.FIVE && dropShadow != null) {
            dropShadow.setColor((p83<Integer>) callback);
        } else if (key == DefaultValues.dropShadowOpacity && dropShadow != null) {
            dropShadow.setOpacity((p83<Float>) callback);
        } else if (key == DefaultValues.dropShadowDirection && dropShadow != null) {
            dropShadow.setDirection((p83<Float>) callback);
        } else if (key == DefaultValues.dropShadowDistance && dropShadow != null) {
            dropShadow.setDistance((p83<Float>) callback);
        } else if (key == DefaultValues.dropShadowRadius && dropShadow != null) {
            dropShadow.setBlurRadius((p83<Float>) callback);
        }
    }

    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, int alpha) {
        if (!hidden) {
            path.reset();
            for (int i = 0; i < contentPaths.size(); ++i) {
                path.addPath(((PathProvider) contentPaths.get(i)).getPath(), matrix);
            }
            path.computeBounds(boundsRect, false);
            Shader shader;
            // Type 1 selects a linear gradient, and every other value selects a radial one.
            if (gradientType == 1) {
                final int cacheKey = this.getCacheKey();
                final GradientCache<LinearGradient> linearGradientCache = this.linearGradientCache;
                shader = linearGradientCache.get(cacheKey, null);
                if (shader == null) {
                    final PointF start = (PointF) startPoint.f();
                    final PointF end = (PointF) endPoint.f();
                    final l52 gradientColor = (l52) gradientColors.f();
                    shader = new LinearGradient(start.x, start.y, end.x, end.y, this.resolveColors(gradientColor.b), gradientColor.a, Shader.TileMode.CLAMP);
                    ((GradientCache) this.linearGradientCache).put(cacheKey, shader);
                }
            } else {
                final int cacheKey = this.getCacheKey();
                final GradientCache<RadialGradient> radialGradientCache = this.radialGradientCache;
                shader = radialGradientCache.get(cacheKey, null);
                if (shader == null) {
                    final PointF start = (PointF) startPoint.f();
                    final PointF end = (PointF) endPoint.f();
                    final l52 gradientColor = (l52) gradientColors.f();
                    final int[] resolvedColors = this.resolveColors(gradientColor.b);
                    final float[] positions = gradientColor.a;
                    final float x = start.x;
                    final float y = start.y;
                    // The radius is the distance from start to end; for example, start (0,0) and
                    // end (3,4) give 5.
                    final float distance = (float) Math.hypot(end.x - x, end.y - y);
                    float radius = distance;
                    // RadialGradient needs a positive radius.
                    if (distance <= 0.0f) {
                        radius = 0.001f;
                    }
                    shader = new RadialGradient(x, y, radius, resolvedColors, positions, Shader.TileMode.CLAMP);
                    ((GradientCache) this.radialGradientCache).put(cacheKey, shader);
                }
            }
            // The gradient points are in the untransformed space, so the shader gets the same
            // matrix the paths were added with.
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            if (colorFilterAnimation != null) {
                paint.setColorFilter((ColorFilter) colorFilterAnimation.f());
            }
            if (blurAnimation != null) {
                final float floatValue = blurAnimation.f().floatValue();
                // A radius of 0 removes the mask filter, and an unchanged non-zero radius keeps
                // the filter built earlier.
                if (floatValue == 0.0f) {
                    paint.setMaskFilter(null);
                } else if (floatValue != lastBlurRadius) {
                    paint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
                }
                lastBlurRadius = floatValue;
            }
            if (dropShadow != null) {
                dropShadow.applyShadow(paint);
            }
            // Opacity is on a 0..100 scale; for example, alpha 255 and opacity 50 give 255 / 255 *
            // 50 / 100 * 255 = 127.5, truncated to 127.
            alpha = (int) (alpha / 255.0f * ((Integer) opacity.f()).intValue() / 100.0f * 255.0f);
            paint.setAlpha(zk3.c(alpha));
            canvas.drawPath(path, paint);
            SemanticsUtils.endSection();
        }
    }

    public final int getCacheKey() {
        // Each animation's d is scaled by cacheSteps and rounded, so nearby values share one
        // cached shader.
        final int startSteps = Math.round(startPoint.d * cacheSteps);
        final int endSteps = Math.round(endPoint.d * cacheSteps);
        final int colorSteps = Math.round(gradientColors.d * cacheSteps);
        // Zero steps leave the hash unchanged. For example, with steps 5, 0 and 2 the key is 17 *
        // 31 * 5 = 2635, then 2635 * 31 * 2 = 163370. When cacheSteps is 0 the key is always 17,
        // so each gradient type keeps a single shader.
        int hash = 17;
        if (startSteps != 0) {
            hash = 17 * 31 * startSteps;
        }
        int endHash = hash;
        if (endSteps != 0) {
            endHash = hash * 31 * endSteps;
        }
        int colorHash = endHash;
        if (colorSteps != 0) {
            colorHash = endHash * 31 * colorSteps;
        }
        return colorHash;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void b() {
        // Invalidates lottieDrawable so the drawable is redrawn.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void h(final cs2 keyPath, final int depth, final List<cs2> results, final cs2 partialKeyPath) {
        zk3.f(keyPath, depth, results, partialKeyPath, this);
    }
}
