/*
 * When the field gains focus, puts a cancel end icon on the registration screen's text input and
 * attaches a click listener built from the activity, this ticket and the value 3. Losing focus
 * changes nothing, so an icon and listener set earlier stay in place.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.payment.Ticket;

public final class TicketFocusListener implements View.OnFocusChangeListener {
    public final SessionRegistrationActivity activity;
    public final Ticket ticket;

    public TicketFocusListener(SessionRegistrationActivity sessionRegistrationActivity, Ticket ticket) {
        this.activity = sessionRegistrationActivity;
        this.ticket = ticket;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        SessionRegistrationActivity activity = this.activity;
        Ticket ticket = this.ticket;
        // Throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (z) {
            activity.getBinding().textInputLayout.setEndIconDrawable(activity.getDrawable(R.drawable.ic_baseline_cancel_24));
            activity.getBinding().textInputLayout.setEndIconOnClickListener(new AttendeeListAdapter(activity, ticket, 3));
        }
    }
}
