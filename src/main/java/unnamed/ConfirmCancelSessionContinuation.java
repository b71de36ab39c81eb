/*
 * Continuation object for the suspending JoinSessionManager.confirmCancelSession. It keeps the
 * manager along with slots for a SessionInfo, a String and the last result, and on resumption
 * calls back into that function.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {1420, 1426}, m = "confirmCancelSession-BWLJW6A")
public final class ConfirmCancelSessionContinuation extends ContinuationImpl {
    public JoinSessionManager L$0;
    public SessionInfo L$1;
    public String L$2;
    public int label;
    public Object result;
    public final JoinSessionManager this$0;

    public ConfirmCancelSessionContinuation(JoinSessionManager manager, Continuation<? super ConfirmCancelSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = manager;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR with Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label
        // as they were.
        this.label |= Integer.MIN_VALUE;
        obj = JoinSessionManager.confirmCancelSession(this.this$0, null, null, null, this);
        // A suspension marker is handed back as it is; any other value is wrapped in a Result for
        // the caller.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result<>(obj);
    }
}
