/*
 * Focus listener for a registration input. When the view gains focus, it turns the action text
 * into a clickable Cancel label, sets a fixed stroke color on the input box, and installs
 * RegistrationClickListener variant 1 as its click handler. Losing focus changes nothing here.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class RegistrationFocusListener implements View.OnFocusChangeListener {
    public RegistrationFocusListener(SessionRegistrationActivity sessionRegistrationActivity) {
        this.activity = sessionRegistrationActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SessionRegistrationActivity sessionRegistrationActivity = this.activity;
        Intrinsics.checkNotNullParameter(sessionRegistrationActivity, "this$0");
        if (z) {
            sessionRegistrationActivity.getBinding().actionText.setText(sessionRegistrationActivity.getString(R.string.cancel));
            sessionRegistrationActivity.getBinding().inputLayout.setBoxStrokeColor(Color.parseColor("#009C61"));
            sessionRegistrationActivity.getBinding().actionText.setClickable(true);
            // A new click listener is created on each focus gain and replaces the one set before.
            sessionRegistrationActivity.getBinding().actionText.setOnClickListener(new RegistrationClickListener(sessionRegistrationActivity, 1));
        }
    }

    public final SessionRegistrationActivity activity;
}
