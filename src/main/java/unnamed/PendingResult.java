/*
 * Contract for a pending result that exposes its continuation, reports its active or completed
 * state and can be resumed.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface PendingResult<R> {
    Continuation<R> getContinuation();

    Object getResult();

    void invokeOnCompletion(CompletionHandler completionHandler);

    boolean isActive();

    boolean isCompleted();

    void resumeWithException(Throwable th);

    Object tryResume(ResultValue resultValue);
}
