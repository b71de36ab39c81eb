/*
 * The continuation for SessionDetailsActivity.updateLocalSessionDetailsFromDatabase. When the
 * suspended call is resumed, invokeSuspend stores the value delivered, sets the label's sign bit,
 * and calls that static method again with this object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity", f = "SessionDetailsActivity.kt", l = {1730, 1736}, m = "updateLocalSessionDetailsFromDatabase")
public final class UpdateLocalSessionDetailsContinuation extends ContinuationImpl {
    public SessionDetailsActivity activityRef;
    public SessionDetailsActivity activityCopy;
    public Object result;
    public int label;
    // The activity passed back on every re-entry.
    public final SessionDetailsActivity activity;

    @Override
    public final Object invokeSuspend(Object object) {
        // The value is stored before re-entering, so the method can read it from this object.
        this.result = object;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Passing this object rather than a new one lets the method tell a resumption from a first
        // call.
        return SessionDetailsActivity.updateLocalSessionDetailsFromDatabase(this.activity, this);
    }

    public UpdateLocalSessionDetailsContinuation(SessionDetailsActivity sessionDetailsActivity, Continuation<? super UpdateLocalSessionDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = sessionDetailsActivity;
    }
}
