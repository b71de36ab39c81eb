package unnamed;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;

/**
 * Saved state for resuming updateLocalSessionDetailsFromDatabase. result holds the value passed in
 * on resume.
 */
@hy0(c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity", f = "SessionDetailsActivity.kt", l = {1730, 1736}, m = "updateLocalSessionDetailsFromDatabase")
public final class UpdateLocalSessionDetailsContinuation extends wr0 {
    public SessionDetailsActivity activityRef;
    public SessionDetailsActivity activityCopy;
    public Object result;
    public int label;
    public final SessionDetailsActivity activity;

    @Override
    public final Object m(Object object) {
        this.result = object;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the function with this same object, so it can continue from the saved label.
        return SessionDetailsActivity.updateLocalSessionDetailsFromDatabase(this.activity, this);
    }

    public UpdateLocalSessionDetailsContinuation(SessionDetailsActivity sessionDetailsActivity, ur0<? super UpdateLocalSessionDetailsContinuation> continuation) {
        super((ur0) continuation);
        this.activity = sessionDetailsActivity;
    }
}
