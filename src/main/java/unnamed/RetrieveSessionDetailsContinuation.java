/*
 * Holds the resume state of a suspended call to JoinSessionManager.retrieveSessionDetails. When
 * resumed, invokeSuspend records the result, sets the top bit of label and re-enters
 * retrieveSessionDetails with this object as the continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@CoroutineDebugInfo(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = 777, m = "retrieveSessionDetails-bMdYcbs")
public final class RetrieveSessionDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final JoinSessionManager manager;

    public RetrieveSessionDetailsContinuation(JoinSessionManager joinSessionManager, CoroutineContinuation<? super RetrieveSessionDetailsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = joinSessionManager;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sessionDetails = JoinSessionManager.retrieveSessionDetails(this.manager, null, null, null, null, null, null, this);
        // The suspension marker is returned as is; any other value is wrapped in a ResultBox.
        return sessionDetails == CoroutineMarkers.COROUTINE_SUSPENDED ? sessionDetails : new ResultBox<>(sessionDetails);
    }
}
