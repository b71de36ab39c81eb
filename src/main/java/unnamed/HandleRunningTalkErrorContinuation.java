/*
 * Continuation object for the suspend function JoinSessionManager.handleRunningTalkErrorResponse.
 * It carries the manager, the value it was resumed with and a label between suspensions.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = 1524, m = "handleRunningTalkErrorResponse-BWLJW6A")
public final class HandleRunningTalkErrorContinuation extends ContinuationImpl {
    public int label;

    public final JoinSessionManager manager;
    public Object result;

    public HandleRunningTalkErrorContinuation(JoinSessionManager manager, Continuation<? super HandleRunningTalkErrorContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; by the Kotlin coroutine convention,
        // this tells the suspend function that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = JoinSessionManager.handleRunningTalkErrorResponse(this.manager, null, null, null, this);
        // The suspension marker is passed up unchanged; any other outcome is wrapped in a u05
        // before it is returned.
        if (outcome == ut0.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new u05<>(outcome);
    }
}
