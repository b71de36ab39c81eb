/*
 * A deferred value that is completed by hand. complete and completeExceptionally both go through
 * makeCompleting and return the boolean it reports, and getCompletedValue reads the stored outcome
 * back.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletedExceptionally;

public final class CompletableDeferredImpl<T> extends JobCancellable implements ResultListener<T>, Collectable<T> {
    public CompletableDeferredImpl(Job2 job2) {
        super(true);
        // Attaches this job to the given parent job, so it takes part in that job's hierarchy.
        initParentJob(job2);
    }

    @Override
    public final <R> void registerSelectClause(PendingResult<? super R> pendingResult, Function2<? super T, ? super Continuation<? super R>, ? extends Object> function2) {
        registerSelectClauseInternal(pendingResult, function2);
    }

    @Override
    public final boolean completeExceptionally(Throwable th) {
        // Wrapping the throwable in CompletedExceptionally marks the outcome as a failure instead
        // of storing the throwable as an ordinary value.
        return makeCompleting(new CompletedExceptionally(th));
    }

    @Override
    public final boolean complete(T t) {
        return makeCompleting(t);
    }

    @Override
    public final T getCompletedValue() {
        return (T) getCompletedInternal();
    }
}
