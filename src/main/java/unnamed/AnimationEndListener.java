/*
 * Animator listener that clears the animating flag on its AnimationController host's target when
 * an animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationController host;

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.host.target.setAnimating(false);
    }

    public AnimationEndListener(final AnimationController host) {
        this.host = host;
    }
}
