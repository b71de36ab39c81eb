/*
 * Animator listener. As the bar's animation starts, it fades two child views of the bar's
 * SnackbarContentLayout from opaque to clear over 180 ms with no delay. When that animation ends,
 * it passes the stored event to the bar through f.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public final int event;

    public SnackbarFadeOutListener(BaseTransientBottomBar baseTransientBottomBar, int event) {
        bar = baseTransientBottomBar;
        this.event = event;
    }

    // Fades out the message and, when it is visible, the action view.
    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d_3;
        // Alpha is reset to 1 first, so the fade starts from opaque even if an earlier fade left
        // the view transparent.
        contentLayout.o.setAlpha(1.0f);
        ViewPropertyAnimator fadeOut = contentLayout.o.animate().alpha(0.0f);
        long duration = 180;
        ViewPropertyAnimator timedFadeOut = fadeOut.setDuration(duration);
        long startDelay = 0;
        timedFadeOut.setStartDelay(startDelay).start();
        // 0 is View.VISIBLE; an invisible or gone view is left untouched.
        if (contentLayout.p.getVisibility() == 0) {
            contentLayout.p.setAlpha(1.0f);
            contentLayout.p.animate().alpha(0.0f).setDuration(duration).setStartDelay(startDelay).start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Follows the end of the animator this listener is attached to, not the 180 ms fades
        // started above.
        bar.f(event);
    }
}
