/*
 * Focus listener for the session registration screen: when the watched view gains focus, it sets
 * the input layout's end icon to a cancel drawable, which it looks up from the activity each time.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class SessionRegistrationFocusListener implements View.OnFocusChangeListener {
    public final SessionRegistrationActivity activity;

    public SessionRegistrationFocusListener(SessionRegistrationActivity sessionRegistrationActivity) {
        this.activity = sessionRegistrationActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SessionRegistrationActivity sessionRegistrationActivity = this.activity;
        Intrinsics.checkNotNullParameter(sessionRegistrationActivity, "this$0");
        // Losing focus leaves the icon as it was, since nothing resets it here.
        if (z) {
            sessionRegistrationActivity.getBinding().inputLayout.setEndIconDrawable(sessionRegistrationActivity.getDrawable(R.drawable.ic_baseline_cancel_24));
        }
    }
}
