/*
 * Shows the owner's popup window and brings its view in, ending any earlier fade first. The view
 * fades from 0 to 1 only when the owner's animationsReady flag is set and its contentRoot exists
 * and passes the ViewCompat.g.c check. Otherwise the view is shown at once at full alpha.
 */
package unnamed;
import androidx.core.view.ViewCompat;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class ShowPopupRunnable implements Runnable {

    public final /* synthetic */ AppBarOwner owner;

    public ShowPopupRunnable(AppBarOwner this$0) {
        this.owner = this$0;
    }

    public final void run() {
        // Gravity 55 is Gravity.TOP | Gravity.FILL_HORIZONTAL, with no offset.
        this.owner.popupWindow.showAtLocation(this.owner.popupView, 55, 0, 0);
        this.owner.endFadeAnimation();
        boolean shouldAnimateChange;
        AppBarOwner appBarOwner = this.owner;
        if (appBarOwner.animationsReady) {
            ViewGroup viewGroup = appBarOwner.contentRoot;
            if (viewGroup != null) {
                WeakHashMap<View, ViewAnimatorWrapper> weakHashMap = ViewCompat.a_4;
                shouldAnimateChange = ViewCompat.g.c((View) viewGroup);
            } else {
                shouldAnimateChange = false;
            }
        } else {
            shouldAnimateChange = false;
        }
        if (shouldAnimateChange) {
            this.owner.popupView.setAlpha(0f);
            ViewAnimatorWrapper animator = ViewCompat.b((View) this.owner.popupView);
            animator.alpha(1.0f);
            this.owner.fadeAnimator = animator;
            // The view becomes visible as the fade starts. When the fade ends, its alpha is fixed
            // at 1 and the animator and its listener are released.
            this.owner.fadeAnimator.setListener(new ViewAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    owner.popupView.setAlpha(1.0f);
                    owner.fadeAnimator.setListener(null);
                    owner.fadeAnimator = null;
                }

                @Override
                public void onAnimationStart() {
                    owner.popupView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            this.owner.popupView.setAlpha(1.0f);
            this.owner.popupView.setVisibility(View.VISIBLE);
        }
    }
}
