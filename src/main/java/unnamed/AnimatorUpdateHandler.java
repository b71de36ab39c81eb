/*
 * Forwards each animation frame to its owner: the current animated value, read as a Float, is
 * passed together with the start value fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationOwner owner;
    public final float startValue;

    public AnimatorUpdateHandler(AnimationOwner animatorOwner, float f) {
        this.owner = animatorOwner;
        this.startValue = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.applyValue(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.startValue);
    }
}
