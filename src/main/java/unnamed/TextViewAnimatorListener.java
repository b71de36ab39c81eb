/*
 * Forwards a TextView's animation lifecycle to LifecycleOwnerKt helpers. On start it reports the
 * start; on end and on cancel it both reports the finish and resets the view. Repeats are ignored.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.widget.TextView;

public final class TextViewAnimatorListener implements Animator.AnimatorListener {
    public final TextView $textView;

    public TextViewAnimatorListener(TextView textView) {
        this.$textView = textView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // On cancel, reset is called before onAnimationFinished, whereas onAnimationEnd reports
        // the finish first and resets afterwards.
        LifecycleOwnerKt.reset(this.$textView);
        LifecycleOwnerKt.onAnimationFinished(this.$textView, animator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LifecycleOwnerKt.onAnimationFinished(this.$textView, animator);
        LifecycleOwnerKt.reset(this.$textView);
    }

    /**
     * Repeats need no handling, so this method does nothing and skips the null check the other
     * callbacks make.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LifecycleOwnerKt.onAnimationStarted(this.$textView, animator);
    }
}
