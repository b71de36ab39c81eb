/*
 * Continuation wrapper that restores thread-context elements around resumption. The constructor
 * adds ContextMarker to the context when it is absent. If the delegate's interceptor is not a
 * CoroutineDispatcher, it also records the context and its saved thread state in a per-thread
 * ThreadLocal. afterResume restores and drops that record, then resumes the delegate under the
 * delegate's own context. clearContext lets the undispatched-completion path consume the record.
 */
package unnamed;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ScopedContinuation<T> extends ContinuationBase<T> {
    public ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();

    public ScopedContinuation(CoroutineContext context, Continuation<? super T> continuation) {
        super(context.get(ContextMarker.INSTANCE) == null ? context.plus(ContextMarker.INSTANCE) : context, continuation);

        if (!(continuation.getContext().get(ContinuationInterceptor.Key.INSTANCE) instanceof CoroutineDispatcher)) {
            // The context is entered and left at once, only to capture the state value that the
            // later restore needs.
            Object countOrElement = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, countOrElement);
            this.threadLocalState.set(new Pair<>(context, countOrElement));
        }
    }

    @Override
    public final void afterResume(Object result) {
        Pair localState = (Pair) this.threadLocalState.get();

        if (localState != null) {
            ThreadContextKt.restoreThreadContext((CoroutineContext) localState.getFirst(), localState.getSecond());
            this.threadLocalState.set(null);
        }
        Object state = sr2.r(result);
        Continuation<T> completion = this.continuation;
        CoroutineContext ctx = completion.getContext();
        Object newState = ThreadContextKt.updateThreadContext(ctx, null);

        // An undispatched completion is looked up only when the completion's context has thread
        // elements, meaning newState differs from NO_THREAD_ELEMENTS.
        ScopedContinuation undispatchedCompletion = newState != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextUtils.updateUndispatchedCompletion(completion, ctx, newState) : null;
        try {
            this.continuation.resumeWith(state);
        } finally {
            // The completion context is restored when there is no undispatched completion, or when
            // that completion still held a recorded state.
            if ((undispatchedCompletion == null) || undispatchedCompletion.clearContext()) {
                ThreadContextKt.restoreThreadContext(ctx, newState);
            }
        }
    }

    /**
     * Returns true and drops the recorded state if the calling thread has one, otherwise false. A
     * second call therefore returns false, and a call from another thread sees nothing.
     */
    public final boolean clearContext() {
        boolean atEntry = this.threadLocalState.get() != null;
        if (!atEntry) {
            return false;
        }
        this.threadLocalState.set(null);
        return true;
    }
}
