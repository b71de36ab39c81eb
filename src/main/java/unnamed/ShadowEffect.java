/*
 * Drives a drop shadow from five keyframe animations: color, opacity, direction, distance and blur
 * radius. Each one is created from the shadow settings, registered on the layer and listened to by
 * this object. Any value change sets a dirty flag and notifies the outer listener. applyShadow
 * then turns the current values into a Paint shadow layer once per change. The setters install
 * per-property value callbacks, and opacity callbacks are wrapped so percent values become alpha
 * bytes.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import android.graphics.Color;
import android.graphics.Paint;

public final class ShadowEffect implements BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation.AnimationListener listener;

    public final FloatKeyframeAnimation blurRadiusAnimation;

    public final FloatKeyframeAnimation directionAnimation;

    public final FloatKeyframeAnimation distanceAnimation;

    /**
     * Starts true so that the first applyShadow call always sets the paint.
     */
    public boolean needsUpdate = true;

    public final FloatKeyframeAnimation opacityAnimation;

    public ShadowEffect(BaseKeyframeAnimation.AnimationListener listener, AnimationLayer layer, DropShadowSettings dropShadowEffect) {
        this.listener = listener;
        BaseKeyframeAnimation<Integer, Integer> createPage = ((PlaybackPageFactory) dropShadowEffect.color).createPage();
        this.colorAnimation = createPage;
        createPage.addUpdateListener(this);
        layer.addAnimation(createPage);
        BaseKeyframeAnimation<Float, Float> opacity = ((FloatAnimatableValue) dropShadowEffect.opacity).createAnimation();
        this.opacityAnimation = (FloatKeyframeAnimation) opacity;
        opacity.addUpdateListener(this);
        layer.addAnimation(opacity);
        BaseKeyframeAnimation<Float, Float> direction = ((FloatAnimatableValue) dropShadowEffect.direction).createAnimation();
        this.directionAnimation = (FloatKeyframeAnimation) direction;
        direction.addUpdateListener(this);
        layer.addAnimation(direction);
        BaseKeyframeAnimation<Float, Float> distance = ((FloatAnimatableValue) dropShadowEffect.distance).createAnimation();
        this.distanceAnimation = (FloatKeyframeAnimation) distance;
        distance.addUpdateListener(this);
        layer.addAnimation(distance);
        BaseKeyframeAnimation<Float, Float> blurRadius = ((FloatAnimatableValue) dropShadowEffect.radius).createAnimation();
        this.blurRadiusAnimation = (FloatKeyframeAnimation) blurRadius;
        blurRadius.addUpdateListener(this);
        layer.addAnimation(blurRadius);
    }

    public final void applyShadow(Paint paint) {
        // Returns early when no animation has changed since the last call, leaving the paint
        // untouched.
        if (!this.needsUpdate) {
            return;
        }
        this.needsUpdate = false;
        // direction is given in degrees
        double d = this.directionAnimation.getValue().floatValue() * 0.017453292519943295d;
        float floatValue = this.distanceAnimation.getValue().floatValue();
        // Converts polar to Cartesian: x is distance times sin(angle), and y is distance times
        // cos(angle + pi), which is minus cos(angle). With direction 90 and distance 10, x is 10
        // and y is about 0. With direction 0, x is 0 and y is -10.
        float sin = (float) Math.sin(d) * floatValue;
        float cos = (float) Math.cos(d + 3.141592653589793d) * floatValue;
        int intValue = this.colorAnimation.getValue().intValue();
        // Opacity is rounded and used as the alpha channel, so it must already be on the 0 to 255
        // scale. The color animation's own alpha is discarded.
        paint.setShadowLayer(this.blurRadiusAnimation.getValue().floatValue(), sin, cos, Color.argb(Math.round(this.opacityAnimation.getValue().floatValue()), Color.red(intValue), Color.green(intValue), Color.blue(intValue)));
    }

    @Override
    public final void onValueChanged() {
        // Marks the shadow stale before forwarding, so the next applyShadow recomputes it.
        this.needsUpdate = true;
        this.listener.onValueChanged();
    }

    public final void setBlurRadius(AnimationValueCallback<Float> callback) {
        this.blurRadiusAnimation.setValueCallback(callback);
    }

    public final void setColor(AnimationValueCallback<Integer> callback) {
        this.colorAnimation.setValueCallback(callback);
    }

    public final void setDirection(AnimationValueCallback<Float> callback) {
        this.directionAnimation.setValueCallback(callback);
    }

    public final void setDistance(AnimationValueCallback<Float> callback) {
        this.distanceAnimation.setValueCallback(callback);
    }

    public final void setOpacity(AnimationValueCallback<Float> callback) {
        // A null callback clears any override. Otherwise the callback is wrapped so that its 0 to
        // 100 values are scaled to alpha bytes.
        if (callback == null) {
            this.opacityAnimation.setValueCallback(null);
        } else {
            this.opacityAnimation.setValueCallback(new PercentToByteValue(callback));
        }
    }
}
