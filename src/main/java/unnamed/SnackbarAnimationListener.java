/*
 * Listener for a snackbar's show animation: when the animation starts it fades in the message and,
 * if visible, the action view, and when it ends it tells the bar it has been shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.snackbar.onViewShown();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // The content callback must be a SnackbarContentLayout; any other kind fails this cast.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.snackbar.contentViewCallback;
        snackbarContentLayout.messageView.setAlpha(0.0f);
        ViewPropertyAnimator messageAnimator = snackbarContentLayout.messageView.animate().alpha(1.0f);
        messageAnimator.setDuration(180L).setStartDelay(70L).start();
        // 0 is View.VISIBLE, so a hidden or gone action is left untouched rather than faded in.
        // Both fades last 180 ms after a 70 ms delay.
        if (snackbarContentLayout.actionView.getVisibility() == 0) {
            snackbarContentLayout.actionView.setAlpha(0.0f);
            snackbarContentLayout.actionView.animate().alpha(1.0f).setDuration(180L).setStartDelay(70L).start();
        }
    }
}
