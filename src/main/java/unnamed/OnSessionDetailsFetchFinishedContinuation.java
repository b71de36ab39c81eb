/*
 * Continuation for JoinSessionManager.onSessionDetailsFetchFinished. On resume it stores the
 * result, marks the frame as resumed, and calls that function again with itself so it can carry on
 * from its saved state.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = 1254, m = "onSessionDetailsFetchFinished-BWLJW6A")
public final class OnSessionDetailsFetchFinishedContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final JoinSessionManager manager;

    public OnSessionDetailsFetchFinishedContinuation(JoinSessionManager manager, Continuation<? super OnSessionDetailsFetchFinishedContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resultFlags lets the re-entered function tell a resumed frame
        // from a new one.
        this.resultFlags |= Integer.MIN_VALUE;
        Object outcome = JoinSessionManager.onSessionDetailsFetchFinished(this.manager, null, null, null, this);
        // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller stays suspended;
        // any other value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
