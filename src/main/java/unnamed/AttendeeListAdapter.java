package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.payment.Ticket;

/**
 * The cancel icon of the registration form's ticket field (kind 3): the field shows the chosen
 * ticket again and leaves editing.
 */
public final class AttendeeListAdapter implements View.OnClickListener {
    public final SessionRegistrationActivity activity;
    public final Ticket ticket;
    public final int kind;

    public AttendeeListAdapter(SessionRegistrationActivity activity, Ticket ticket, int kind) {
        this.activity = activity;
        this.ticket = ticket;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EditText editText = activity.getBinding().textInputLayout.getEditText();
        if (editText != null) {
            editText.setText(ticket.getName());
            editText.clearFocus();
        }
    }
}
