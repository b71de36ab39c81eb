/*
 * Hides the join screen's message as soon as the user edits text, by cancelling any pending
 * delayed run of the activity's hideMessageRunnable and running it immediately.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;

public final class JoinScreenTextWatcher implements TextWatcher {
    public final JoinScreenActivity activity;

    public JoinScreenTextWatcher(JoinScreenActivity joinScreenActivity) {
        this.activity = joinScreenActivity;
    }

    public final void afterTextChanged(Editable editable) {
        JoinScreenActivity.Companion companion = JoinScreenActivity.Companion;
        // Cancelling first stops a queued run from firing again later.
        this.activity.getBinding().callbackView.removeCallbacks(this.activity.hideMessageRunnable);
        this.activity.hideMessageRunnable.run();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
