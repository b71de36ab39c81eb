/*
 * Saved state for a suspending emit-and-abort flow helper, holding the collector, the latest
 * result and a state label across suspension. When resumed, it stores the result, sets the label's
 * top bit, re-enters the helper with itself and returns COROUTINE_SUSPENDED whatever the helper
 * returns.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt", f = "Limit.kt", l = {73}, m = "emitAbort$FlowKt__LimitKt")
public final class EmitAbortContinuation<T> extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;

    public EmitAbortContinuation(Continuation<? super EmitAbortContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FlowLimit.emitAbort(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
