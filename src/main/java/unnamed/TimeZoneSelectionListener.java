/*
 * Passes a chosen time zone to the registration screen: it stores the zone as the selected one,
 * applies a TimeZoneAction built from it, then calls updateTimeZone with it, in that order.
 */
package unnamed;
import com.zoho.showtime.viewer.activity.sessionDetail.TimeZoneChangeListener;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;

public final class TimeZoneSelectionListener implements TimeZoneChangeListener {

    public final SessionRegistrationActivity activity;

    public TimeZoneSelectionListener(SessionRegistrationActivity sessionRegistrationActivity) {
        this.activity = sessionRegistrationActivity;
    }

    @Override
    public final void onTimeZoneSelected(String timeZoneString) {
        // A null time zone string fails here, before the activity is changed.
        Intrinsics.checkNotNullParameter(timeZoneString, "timeZoneString");
        SessionRegistrationActivity activity = this.activity;
        activity.selectedTimeZone = timeZoneString;
        activity.applyAction(new TimeZoneAction(timeZoneString, 0));
        activity.updateTimeZone(timeZoneString);
    }
}
