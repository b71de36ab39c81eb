/*
 * Click listener that forwards a view click to the registration activity's
 * handleRegistrationClick.
 */
package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class RegistrationClickListener2 implements View.OnClickListener {
    /**
     * Chooses a branch in onClick; every value, including 0, leads to the same
     * handleRegistrationClick call.
     */
    public final int kind;
    public final SessionRegistrationActivity activity;

    public RegistrationClickListener2(SessionRegistrationActivity sessionRegistrationActivity, int kind) {
        this.kind = kind;
        this.activity = sessionRegistrationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.handleRegistrationClick();
                return;
            default:
                this.activity.handleRegistrationClick();
                return;
        }
    }
}
