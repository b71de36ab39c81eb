/*
 * Drives a LoadingSpinnerDrawable from a ValueAnimator. On each frame, the animated fraction is
 * fed to the drawable's colour and state updates for the captured ring, and then a redraw is
 * requested.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LoadingSpinnerDrawable.RingState state;
    public final LoadingSpinnerDrawable drawable;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes the animator produces Float values; any other type fails the cast.
        float linearCurveFraction = (Float) valueAnimator.getAnimatedValue();
        this.drawable.updateColors(linearCurveFraction, state);
        this.drawable.updateAnimatedState(linearCurveFraction, this.state, false);
        // Runs after both updates, so the redraw sees the new colours and state together.
        this.drawable.invalidateSelf();
    }


    public DrawableAnimatorUpdateListener(LoadingSpinnerDrawable drawable, LoadingSpinnerDrawable.RingState state) {
        this.drawable = drawable;
        this.state = state;
    }
}
