/*
 * Runs on an activity after authentication fails and, only while the user is logged in, not
 * logging out and not paused, forces a logout. An error resource id of -1 skips the error toast.
 * Any other id is shown first as a long toast built from the custom error layout. The logout
 * request then always follows, carrying the logout message string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

public final class AuthFailedRunnable implements Runnable {
    public final SessionBaseActivity activity;
    public final int errorResId;

    public AuthFailedRunnable(SessionBaseActivity sessionBaseActivity, int i) {
        this.activity = sessionBaseActivity;
        this.errorResId = i;
    }

    @Override
    public final void run() {
        SessionBaseActivity sessionBaseActivity = this.activity;
        int i = this.errorResId;
        // Logged before the state check, so failures that end up ignored still leave a trace in
        // the log.
        DebugFlags.log(sessionBaseActivity.tag, "authenticationFailed run " + i);
        // A failure that arrives while paused, already logging out or logged out is dropped
        // entirely, with neither a toast nor a second logout request.
        if (OAuthLoginUtil.instance.isLoggedIn() && !sessionBaseActivity.isLoggingOut && !sessionBaseActivity.isPaused) {
            if (i != -1) {
                Toast lastToast = ToastUtils.lastToast;
                String str = sessionBaseActivity.getString(i);
                // The message is set on the inflated layout's toast_message view, so the layout
                // must contain that id or findViewById returns null and setText throws.
                View view = LayoutInflater.from(sessionBaseActivity).inflate(R.layout.custom_error_toast, null);
                ((TextView) view.findViewById(R.id.toast_message)).setText(str);
                Toast toast = new Toast(sessionBaseActivity);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
            }
            // Reached for -1 as well, so every accepted failure ends in onLogoutUserRequired,
            // toast or not.
            sessionBaseActivity.onLogoutUserRequired(sessionBaseActivity.getString(R.string.logout_msg));
        }
    }
}
