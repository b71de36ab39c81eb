/*
 * Declares a delay source that resumes a cancellable continuation, or runs a Runnable in a given
 * context, after a time in milliseconds; DelegatingDelay forwards scheduleInvocation to
 * DelaySelector.delay.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DispatchedTask;

public interface Delayer {

    final class DelegatingDelay {
        public static DispatchedTask scheduleInvocation(long timeMillis, Runnable runnable, CoroutineContext context) {
            return DelaySelector.delay.scheduleInvocation(timeMillis, runnable, context);
        }
    }

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    DispatchedTask scheduleInvocation(long timeMillis, Runnable runnable, CoroutineContext context);

}
