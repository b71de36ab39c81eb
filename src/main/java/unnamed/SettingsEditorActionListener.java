/*
 * Lets the Done key of a soft keyboard act like the settings screen's edit control, by calling the
 * activity's edit click listener with a null view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

public final class SettingsEditorActionListener implements TextView.OnEditorActionListener {

    public final SettingsActivity activity;

    public SettingsEditorActionListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        // Only IME_ACTION_DONE is handled; any other action returns false, so the event stays
        // unconsumed for the text view's own handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        }
        if (handled) {
            this.activity.editClickListener.onClick(null);
        }
        return handled;
    }
}
