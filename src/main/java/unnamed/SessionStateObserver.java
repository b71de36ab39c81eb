/*
 * Coroutine lambda with three arguments that reacts to a join-request status for a home activity.
 * When the status is anything other than JoinSession, it calls onTalkCompleted2 on the activity.
 * The first argument is ignored, and the result is always Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initObservable$5", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class SessionStateObserver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public JoinRequestStatus sessionState;
    public final PresentationHomeActivity activity;

    public SessionStateObserver(PresentationHomeActivity presentationHomeActivity, Continuation<? super SessionStateObserver> continuation) {
        super(3, continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object unitValue, Object joinRequestStatus, Object continuation) {
        SessionStateObserver sessionStateObserver = new SessionStateObserver(this.activity, (Continuation) continuation);
        sessionStateObserver.sessionState = (JoinRequestStatus) joinRequestStatus;
        Unit unitValue2 = Unit.INSTANCE;
        ResultKt.throwOnFailure(unitValue2);
        if (sessionStateObserver.sessionState != JoinRequestStatus.JoinSession) {
            sessionStateObserver.activity.onTalkCompleted2();
        }
        return unitValue2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Applies the same check as invoke, using the status stored on this instance.
        if (this.sessionState != JoinRequestStatus.JoinSession) {
            this.activity.onTalkCompleted2();
        }
        return Unit.INSTANCE;
    }
}
