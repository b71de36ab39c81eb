/*
 * Coroutine lambda that combines a session-started flag with a join request status and returns
 * whether the home activity may proceed. It returns true only when the status is JoinSession and
 * the session has started. Any other status also clears the activity's session state and resets
 * its isLeaveInProgress flag. Each invoke builds a fresh instance holding the two inputs and runs
 * its body at once, so nothing carries over between calls.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.modules.home.PresentationHomeActivity$initZConf$3", f = "PresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class InitZConfContinuation2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final PresentationHomeActivity activity;

    public boolean isSessionStarted;

    public JoinRequestStatus waitingRoomStatus;

    public InitZConfContinuation2(PresentationHomeActivity activity, Continuation<? super InitZConfContinuation2> continuation) {
        super(3, (Continuation) continuation);

        this.activity = activity;

    }


    @Override
    public final Object invoke(Object sessionStarted, Object status, Object continuation) {
        InitZConfContinuation2 next = new InitZConfContinuation2(this.activity, (Continuation) continuation);
        // Throws ClassCastException for inputs of other types, and NullPointerException when
        // unboxing a null flag.
        next.isSessionStarted = (Boolean) sessionStarted;
        next.waitingRoomStatus = (JoinRequestStatus) status;
        return next.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows any failure carried in result before doing any work.
        ResultKt.throwOnFailure(result);
        boolean sessionStarted = this.isSessionStarted;
        JoinRequestStatus status = this.waitingRoomStatus;

        PresentationHomeActivity activity = this.activity;
        boolean canJoin = true;
        // Debug logging only. Unset analytics throws inside the try and the exception is
        // swallowed, so logging never changes the result.
        if (DebugFlags.loggingEnabled) {
            try {

                Analytics analytics = AppGlobals.analytics;

                if (analytics == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;

                }

                analytics.logDebug(activity.getClass().getSimpleName() + ":" + System.identityHashCode(activity), "initZConf() called with: isSessionStarted = [" + sessionStarted + "], waitingRoomStatusFlow = [" + status + "]");

            } catch (Exception e) {
                // Logging failures are ignored.
            }
        }

        // JoinSession with a started session gives true; JoinSession without one gives false with
        // no side effects. Any other status, null included, gives false after clearing session
        // state.
        if (status == JoinRequestStatus.JoinSession) {

            if (!sessionStarted) {
                canJoin = false;
            }

        } else {

            this.activity.clearSessionState(true);
            this.activity.isLeaveInProgress = false;
            canJoin = false;
        }

        return canJoin;
    }
}
