/*
 * Listener that mirrors an animator's lifetime into its owning transition. A started animator is
 * added to the transition's runningAnimators, and an ended one is removed from both that
 * collection and the animators map passed in at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * {@link AnimatorListenerAdapter} that is used to track running {@link android.animation.Animator}s
 */
public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final Transition owner;
    public final ArrayMapBase animators;

    public AnimatorTracker(Transition transition, ArrayMapBase runningAnimators) {
        this.owner = transition;
        this.animators = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.animators.remove(animation);
        this.owner.runningAnimators.remove(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.runningAnimators.add(animation);
    }
}
