/*
 * Watches the registration input field and, after each edit, resets the field's end icon and the
 * apply button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class SessionRegistrationWatcher implements TextWatcher {
    public final SessionRegistrationActivity activity;

    public SessionRegistrationWatcher(SessionRegistrationActivity sessionRegistrationActivity) {
        this.activity = sessionRegistrationActivity;
    }

    /**
     * Runs after every edit. It sets the cancel icon, sets the button text to "apply", and
     * attaches a fresh SessionRegistrationClickListener, replacing any earlier listener.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.getBinding().inputLayout.setEndIconDrawable(this.activity.getDrawable(R.drawable.ic_baseline_cancel_24));
        this.activity.getBinding().applyButton.setText(this.activity.getString(R.string.apply));
        this.activity.getBinding().applyButton.setOnClickListener(new SessionRegistrationClickListener(this.activity));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
