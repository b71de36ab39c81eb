/*
 * A Kotlin suspend lambda that reacts to each JoinRequestStatus for the presentation home
 * activity. The status arrives either through create, which stores it in state, or through invoke,
 * which builds a fresh instance and runs invokeSuspend at once. invokeSuspend uses the activity's
 * isLeaveInProgress flag to decide between connecting and clearing the session state.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

/**
 * Coroutine body run for each JoinRequestStatus value.
 */
@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$1", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitZConfLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresentationHomeActivity activity;
    // Holds the current JoinRequestStatus; invokeSuspend casts it back to that type.
    public Object state;

    public InitZConfLambda(PresentationHomeActivity presentationHomeActivity, Continuation<? super InitZConfLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create makes a new instance bound to the same activity, so a status stored in state
        // never leaks between runs.
        InitZConfLambda initZConfLambda = new InitZConfLambda(this.activity, (Continuation) continuation);
        initZConfLambda.state = obj;
        return (Continuation<Unit>) (Continuation) initZConfLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JoinRequestStatus joinRequestStatus = (JoinRequestStatus) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance runs the body synchronously with Unit as its result, and Unit is
        // returned; the receiver's own state is left untouched.
        InitZConfLambda initZConfLambda = new InitZConfLambda(this.activity, continuation);
        initZConfLambda.state = joinRequestStatus;
        Unit unit = Unit.INSTANCE;
        initZConfLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any activity state changes.
        ResultKt.throwOnFailure(obj);
        // The first JoinSession sets isLeaveInProgress and calls connectZConf2; any other status
        // calls clearSessionState(true) and clears it, so a later JoinSession connects again.
        if ((JoinRequestStatus) this.state == JoinRequestStatus.JoinSession) {
            if (!this.activity.isLeaveInProgress) {
                this.activity.isLeaveInProgress = true;
                this.activity.connectZConf2();
            }
        } else {
            this.activity.clearSessionState(true);
            this.activity.isLeaveInProgress = false;
        }
        return Unit.INSTANCE;
    }
}
