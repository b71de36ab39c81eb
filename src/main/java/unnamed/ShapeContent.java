/*
 * Lottie fill content that draws the union of its child paths with a paint whose colour, opacity,
 * colour filter, blur and drop shadow come from keyframe animations on the owning layer. The
 * constructor creates those animations and registers this object as their listener, so every value
 * change invalidates the drawable through onValueChanged. mergeChildren collects the
 * path-providing siblings that draw and computeBounds combine, and addValueCallback swaps in
 * caller-supplied values at run time.
 */
package unnamed;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements PathDrawable, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final BaseLayer layer;
    public final String name;
    public final IntegerKeyframeAnimation2 opacityAnimation;
    public final boolean hidden;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public BaseKeyframeAnimation<Float, Float> blurAnimation;
    public float blurRadius;
    public final CompatPaint fillPaint = new CompatPaint(1);
    /**
     * Blur and shadow are set up from the layer's effects whether or not the fill has a colour. If
     * colour or opacity is missing, both animations stay null and draw does nothing. The path's
     * fill type is set only when both exist.
     */
    public ShapeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill shapeFill) {
        this.layer = baseLayer;
        this.name = shapeFill.name;
        this.hidden = shapeFill.hidden;
        this.drawable = lottieDrawable;
        if (baseLayer.getBlurEffect() != null) {
            this.blurAnimation = ((FloatKeyframe) baseLayer.getBlurEffect().value).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowEffect() != null) {
            this.repeater = new ShadowEffect(this, baseLayer, baseLayer.getDropShadowEffect());
        }
        if (shapeFill.color == null || shapeFill.opacity == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
            return;
        }
        this.path.setFillType(shapeFill.fillType);
        this.colorAnimation = shapeFill.color.createAnimation();
        this.colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(this.colorAnimation);
        this.opacityAnimation = (IntegerKeyframeAnimation2) shapeFill.opacity.createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        baseLayer.addAnimation(this.opacityAnimation);
    }

    @Override
    public final void mergeChildren(List<TreeNode> list, List<TreeNode> list2) {
        for (int i = 0; i < list2.size(); i++) {
            TreeNode node = list2.get(i);
            if (node instanceof PathProvider) {
                this.contents.add((PathProvider) node);
            }
        }
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        // Keys are matched by identity. Colour and opacity get a callback only if the fill created
        // those animations. A colour filter replaces any earlier filter animation, and a null
        // callback removes it. Blur updates the existing animation, or creates a constant one if
        // the layer had no blur effect. Shadow keys are forwarded only when a drop shadow exists.
        if (t == DefaultValues.COLOR) {
            if (this.colorAnimation != null) {
                this.colorAnimation.setValueCallback((LottieValueCallback<Integer>) lottieValueCallback);
            }
        } else if (t == DefaultValues.OPACITY) {
            if (this.opacityAnimation != null) {
                this.opacityAnimation.setValueCallback((LottieValueCallback<Integer>) lottieValueCallback);
            }
        } else if (t == DefaultValues.COLOR_FILTER) {
            ConstantValueAnimation constantValueAnimation = this.colorFilterAnimation;
            if (constantValueAnimation != null) {
                this.layer.removeAnimation(constantValueAnimation);
            }
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new ConstantValueAnimation(lottieValueCallback, (Object) null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (t == DefaultValues.BLUR_RADIUS) {
            BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.blurAnimation;
            if (baseKeyframeAnimation != null) {
                baseKeyframeAnimation.setValueCallback((LottieValueCallback<Float>) lottieValueCallback);
                return;
            }
            this.blurAnimation = new ConstantValueAnimation(lottieValueCallback, (Object) null);
            this.blurAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.blurAnimation);
        } else if (t == DefaultValues.SHADOW_COLOR) {
            ShadowEffect shadowEffect = this.repeater;
            if (shadowEffect != null) {
                shadowEffect.setColor((LottieValueCallback) lottieValueCallback);
            }
        } else if (t == DefaultValues.SHADOW_OPACITY) {
            ShadowEffect shadowEffect2 = this.repeater;
            if (shadowEffect2 != null) {
                shadowEffect2.setOpacity((LottieValueCallback) lottieValueCallback);
            }
        } else if (t == DefaultValues.SHADOW_DIRECTION) {
            ShadowEffect shadowEffect3 = this.repeater;
            if (shadowEffect3 != null) {
                shadowEffect3.setDirection((LottieValueCallback) lottieValueCallback);
            }
        } else if (t == DefaultValues.SHADOW_DISTANCE) {
            ShadowEffect shadowEffect4 = this.repeater;
            if (shadowEffect4 != null) {
                shadowEffect4.setDistance((LottieValueCallback) lottieValueCallback);
            }
        } else if (t == DefaultValues.SHADOW_BLUR_RADIUS) {
            ShadowEffect shadowEffect5 = this.repeater;
            if (shadowEffect5 != null) {
                shadowEffect5.setBlurRadius((LottieValueCallback) lottieValueCallback);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // Nothing is drawn for a hidden fill or one without a colour animation.
        if (!this.hidden && this.colorAnimation != null) {
            ColorAnimation colorKeyframeAnimation = (ColorAnimation) this.colorAnimation;
            int intValue = colorKeyframeAnimation.interpolateValue(colorKeyframeAnimation.getCurrentKeyframe(), colorKeyframeAnimation.getProgress());
            // Alpha combines the parent alpha (0–255) with the opacity percentage (0–100); e.g.
            // parent 255 and opacity 50 give (int)(1·50/100·255) = 127.
            int intValue2 = (int) (i / 255.0f * this.opacityAnimation.getValue().intValue() / 100.0f * 255.0f);
            Paint paint = this.fillPaint;
            // The computed alpha, passed through MiscUtils.c, fills the top byte, and only the
            // colour's low 24 bits are kept, so the animated colour's own alpha is replaced.
            paint.setColor((MiscUtils.c(intValue2) << 24) | (intValue & 16777215));
            ConstantValueAnimation constantValueAnimation = this.colorFilterAnimation;
            if (constantValueAnimation != null) {
                this.fillPaint.setColorFilter((ColorFilter) constantValueAnimation.getValue());
            }
            BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.blurAnimation;
            if (baseKeyframeAnimation != null) {
                float floatValue = baseKeyframeAnimation.getValue().floatValue();
                // A zero radius clears the mask filter. A new non-zero radius asks the layer for a
                // matching blur filter, and an unchanged one keeps the current filter. blurRadius
                // remembers the last value for this check.
                if (floatValue == 0.0f) {
                    this.fillPaint.setMaskFilter(null);
                } else if (floatValue != this.blurRadius) {
                    this.fillPaint.setMaskFilter(this.layer.getBlurMaskFilter(floatValue));
                }
                this.blurRadius = floatValue;
            }
            ShadowEffect shadowEffect = this.repeater;
            if (shadowEffect != null) {
                shadowEffect.applyShadow(this.fillPaint);
            }
            // The path is rebuilt on every draw from each child's path mapped through the matrix,
            // so it follows the children's current shapes.
            this.path.reset();
            for (int i2 = 0; i2 < this.contents.size(); i2++) {
                this.path.addPath(((PathProvider) this.contents.get(i2)).getPath(), matrix);
            }
            canvas.drawPath(this.path, this.fillPaint);
            SemanticsUtils.endSection();
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(((PathProvider) this.contents.get(i)).getPath(), matrix);
        }
        this.path.computeBounds(rectF, false);
        // The bounds of the combined child paths are widened by 1 on every side.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final LottieDrawable drawable;
    public final ArrayList<PathProvider> contents = new ArrayList<>();

    /**
     * Null until a colour filter callback is added; while it is null, draw leaves the paint's
     * filter unchanged.
     */
    public ConstantValueAnimation colorFilterAnimation;

    @Override
    public final void onValueChanged() {
        // Called by each animation registered in the constructor or in addValueCallback;
        // invalidating the drawable schedules a redraw that picks up the new value.
        this.drawable.invalidateSelf();
    }
    /**
     * Set only in the constructor, when the layer has a drop shadow effect; while it is null, the
     * shadow keys in addValueCallback are ignored.
     */
    public ShadowEffect repeater;
}
