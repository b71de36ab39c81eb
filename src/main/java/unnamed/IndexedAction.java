package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;

/**
 * An action of a screen, chosen by index. Index 8 (a long press on About us in settings) asks
 * whether debug logs should be written; SignOutClickListener applies the answer and offers the
 * server choice.
 */
public final class IndexedAction implements Runnable {
    public final SessionBaseActivity activity;
    public final int index;

    public IndexedAction(SessionBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 8) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.settings_debug_logs_title);
            builder.setMessage(R.string.settings_debug_logs_message);
            // Answered, the server choice follows (a signed-in user is asked to sign out first).
            SignOutClickListener listener = new SignOutClickListener(activity, ServerSettingsDialog.builder(activity));
            builder.setPositiveButton(R.string.settings_debug_logs_enable, listener);
            builder.setNegativeButton(R.string.settings_debug_logs_disable, listener);
            builder.show();
        }
    }
}
