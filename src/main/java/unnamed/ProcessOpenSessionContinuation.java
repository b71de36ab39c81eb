/*
 * Continuation state for the suspend function JoinSessionManager.processOpenSessionCase. It stores
 * the resumed value, marks the label and calls that function again to carry on from its suspension
 * point.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {1338}, m = "processOpenSessionCase-BWLJW6A")
public final class ProcessOpenSessionContinuation extends ContinuationImpl {
    public final JoinSessionManager this$0;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells processOpenSessionCase that this call resumes this
        // continuation rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = JoinSessionManager.processOpenSessionCase(this.this$0, null, null, null, this);
        // COROUTINE_SUSPENDED passes through so the caller sees that the function suspended again;
        // any other value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result<>(outcome);
    }

    public ProcessOpenSessionContinuation(JoinSessionManager joinSessionManager, Continuation<? super ProcessOpenSessionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = joinSessionManager;
    }
}
