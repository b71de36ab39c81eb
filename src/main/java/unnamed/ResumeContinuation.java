/*
 * A continuation that, when resumed, dispatches a ResumeTask for its target instead of resuming
 * the target directly.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeContinuation implements Continuation<Unit> {
    public final CoroutineContext context;
    public final ResumeTarget continuation;

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    public ResumeContinuation(CoroutineContext context, ResumeTarget resumeTarget) {
        this.context = context;
        this.continuation = resumeTarget;
    }

    @Override
    public final void resumeWith(Object result) {
        // The resumed value, success or failure, is ignored; only the target is passed on, both
        // inside the task and to dispatch.
        ResumeTarget continuation = this.continuation;
        DispatchUtils.dispatch(new ResumeTask(continuation), continuation);
    }
}
