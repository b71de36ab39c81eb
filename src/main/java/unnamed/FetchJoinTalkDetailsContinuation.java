/*
 * Holds the state of a suspending call inside JoinSessionManager. Each resume stores the incoming
 * result, sets the top bit of label and calls fetchSessionInfo again with this continuation. If
 * that call suspends, the suspension marker is passed up; otherwise its value is wrapped in a
 * Result.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {252}, m = "fetchJoinTalkDetails-0E7RQCE")
public final class FetchJoinTalkDetailsContinuation extends ContinuationImpl {
    public int label;
    public final JoinSessionManager manager;
    public Object result;

    public FetchJoinTalkDetailsContinuation(JoinSessionManager joinSessionManager, Continuation<? super FetchJoinTalkDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = joinSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetchSessionInfo;
        this.result = result;
        int i = this.label;
        // The top bit is set while the low bits are kept; for example, label 0 becomes 0x80000000.
        this.label = i | 0x80000000;
        fetchSessionInfo = JoinSessionManager.fetchSessionInfo(this.manager, null, false, this);
        // The suspension marker must be returned unchanged so the coroutine waits for the next
        // resume and is not treated as finished.
        if (fetchSessionInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchSessionInfo;
        }
        return new Result(fetchSessionInfo);
    }
}
