/*
 * Scope coroutine that runs in the caller continuation's context. When run as a Runnable, it
 * cancels itself with a TimeoutCancellationException naming the timeout, and its debug name
 * carries timeMillis.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, Continuation<? super U> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = j;
    }

    @Override
    public final void run() {
        final long j = this.timeMillis;
        // With timeMillis 500, the message reads "Timed out waiting for 500 ms".
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + j + " ms", this));
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ')';
    }
}
