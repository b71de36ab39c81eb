/*
 * Builds one animation that reveals a view as a circle centred on (x, y). An ObjectAnimator
 * animates the revealable through nd0.c and nd0.b toward a circle of finalRadius, while a
 * ViewAnimationUtils circular reveal clips the same view over that radius range, and an
 * AnimatorSet starts both together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealAnimations {
    public static Animator createRevealAnimator(final nd0 revealable, final float x, final float y, final float finalRadius) {
        final nd0.c property = nd0.c.a;
        final nd0.b evaluator = nd0.b.b;
        final nd0.e finalRevealParams = new nd0.e(x, y, finalRadius);
        final ObjectAnimator revealAnimator = ObjectAnimator.ofObject(revealable, property, evaluator, new nd0.e[] { finalRevealParams });
        final nd0.e revealInfo = revealable.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The clip starts at field c of the value getRevealInfo() returns, so the caller must set
        // that value first. The revealable must also be a View, and x and y are truncated to int
        // for the clip centre.
        final float startRadius = revealInfo.c;
        final Animator revealOutlineAnimator = ViewAnimationUtils.createCircularReveal((View) revealable, (int) x, (int) y, startRadius, finalRadius);
        // Runs the reveal property animation together with the clipping circular reveal.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(revealAnimator, revealOutlineAnimator);
        return animatorSet;
    }
}
