/*
 * Runs one of two view actions on a JoinScreenActivity, picked by the mode fixed at construction.
 * Mode 0 makes the input field's cursor visible and removes the overlay over it, and any other
 * mode copies the card view's visible on-screen rectangle into the activity's cardViewBounds.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;
import android.view.View;

public final class JoinScreenTask implements Runnable {
    public final int mode;
    public final JoinScreenActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                JoinScreenActivity activity = this.activity;
                JoinScreenActivity.Companion companion = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cursor is shown before the overlay is hidden.
                activity.getBinding().inputEditText.setCursorVisible(true);
                // GONE also takes the overlay out of layout, so it no longer occupies space or
                // receives touches.
                activity.getBinding().inputOverlay.setVisibility(View.GONE);
                return;
            }

            default: {
                JoinScreenActivity activity = this.activity;
                JoinScreenActivity.Companion companion = JoinScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The rectangle is filled in place, so cardViewBounds must already hold a Rect.
                activity.getBinding().cardView.getGlobalVisibleRect(activity.cardViewBounds);
                return;
            }
        }
    }


    public JoinScreenTask(JoinScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
