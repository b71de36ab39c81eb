/*
 * Runs one of two small view updates, chosen by which constructor built it. The type field records
 * the choice, and the generic target, flag and argument fields are cast back to their real types
 * in run. Type 0 shows or hides a text view and then calls an optional completion callback. Type 1
 * turns focusability of an edit text on or off and clears the error on its input layout.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

public final class MultiActionRunnable implements Runnable {
    /**
     * 0 comes from the text view constructor and 1 from the edit text constructor. Any other value
     * makes run do nothing.
     */
    public final int type;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public MultiActionRunnable(TextView dialogView, boolean visible, CompletionCallback onComplete) {
        this.type = 0;
        this.target = dialogView;
        this.flag = visible;
        this.argument = onComplete;
    }

    /**
     * The flag comes first here, unlike the other constructor, but it is stored in the same field.
     */
    public MultiActionRunnable(boolean allowKeyboard, EditText editText, TextInputLayout inputLayout) {
        this.type = 1;
        this.flag = allowKeyboard;
        this.target = editText;
        this.argument = inputLayout;
    }

    @Override
    public final void run() {
        boolean useLightGray;
        boolean z = false;
        switch (this.type) {
            case 1:
                boolean z3 = this.flag;
                EditText editText = (EditText) this.target;
                TextInputLayout textInputLayout = (TextInputLayout) this.argument;
                int i2 = SettingsActivity.DEFAULT_SCROLL_POSITION;
                // Focus is cleared before the field is made non-focusable, so a field that already
                // has focus gives it up.
                if (!z3) {
                    editText.clearFocus();
                }
                editText.setFocusableInTouchMode(z3);
                editText.setFocusable(z3);
                // The error is cleared whether focus was turned on or off.
                textInputLayout.setError(null);
                return;
            default:
                return;
            case 0:
                TextView textView = (TextView) this.target;
                boolean z2 = this.flag;
                CompletionCallback completionCallback = (CompletionCallback) this.argument;
                int i = SessionDetailsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(textView, "$this_showAlertMessage");
                if (!z2) {
                    z = true;
                }
                // z is the inverse of flag, so flag true makes the view visible.
                textView.setVisibility(z ? View.GONE : View.VISIBLE);
                // The callback is optional and runs after the visibility change, so it sees the
                // new state.
                if (completionCallback != null) {
                    completionCallback.onComplete();
                    return;
                }
                return;
        }
    }
}
