/*
 * Holds the state for resuming SessionRegistrationActivity's suspended registration-response
 * handler: fields for the activity, the register and session-details responses, the result and the
 * label, and on resume it stores the result and calls the handler again with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.userinfo.RegisterResponse;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

@DebugMetadata(c = "com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity", f = "SessionRegistrationActivity.kt", l = {1340}, m = "onRegistrationSuccess")
public final class RegistrationSuccessContinuation extends ContinuationImpl {
    public SessionRegistrationActivity activity;
    public RegisterResponse registerResponse;
    public SessionDetailsResponse sessionDetailsResponse;
    public Object result;
    public int resultLabel;
    public final SessionRegistrationActivity sessionActivity;

    public RegistrationSuccessContinuation(SessionRegistrationActivity sessionRegistrationActivity, Continuation<? super RegistrationSuccessContinuation> continuation) {
        super((Continuation) continuation);
        this.sessionActivity = sessionRegistrationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering, so the result of the awaited step is on hand when the handler
        // runs again.
        this.result = obj;
        // The sign bit marks the call as resumed from this continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return SessionRegistrationActivity.handleRegisterResponse(this.sessionActivity, null, this);
    }
}
