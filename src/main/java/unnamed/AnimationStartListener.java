/*
 * Marks the controller's target as animating as soon as an Android animator starts. Nothing here
 * clears the flag, so whatever ends the animation has to reset it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimationController controller;

    public AnimationStartListener(AnimationController controller) {
        this.controller = controller;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.controller.target.setAnimating(true);
    }
}
