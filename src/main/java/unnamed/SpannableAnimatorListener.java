/*
 * Watches an animation on a text view: on a normal end it puts the spannable text back and starts
 * the follow-up animator; on cancel it restores the text and resets the view without starting
 * anything. Starts and ends are reported to AnimatedViews.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.widget.TextView;

public final class SpannableAnimatorListener implements Animator.AnimatorListener {

    public final TextView textView;
    public final SpannableString spannableString;
    public final ObjectAnimator objectAnimator;
    /**
     * Set by onAnimationCancel so that the onAnimationEnd call Android makes right after a cancel
     * is skipped.
     */
    private boolean canceled;

    public SpannableAnimatorListener(TextView textView, SpannableString spannableString, ObjectAnimator objectAnimator) {
        this.textView = textView;
        this.spannableString = spannableString;
        this.objectAnimator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.canceled = true;
        this.textView.setText(this.spannableString);
        AnimatedViews.resetState(this.textView);
        AnimatedViews.markEnded(this.textView, animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (this.canceled) {
            // Consumes the flag so a later normal end of the same animator is handled again.
            this.canceled = false;
            return;
        }
        this.textView.setText(this.spannableString);
        this.objectAnimator.start();
        AnimatedViews.markEnded(this.textView, animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Clears a flag left over from an earlier run.
        this.canceled = false;
        AnimatedViews.markStarted(this.textView, animator);
    }
}
