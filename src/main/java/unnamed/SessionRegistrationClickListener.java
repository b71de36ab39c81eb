/*
 * Forwards every click on the view it is attached to to the registration activity's
 * onRegistrationClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class SessionRegistrationClickListener implements View.OnClickListener {
    public final SessionRegistrationActivity activity;

    public SessionRegistrationClickListener(SessionRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onRegistrationClick();
    }
}
