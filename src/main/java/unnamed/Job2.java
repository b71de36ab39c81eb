/*
 * Declares the operations of a cancellable job stored in a coroutine context: starting, joining,
 * cancelling, checking state, attaching children and registering completion handlers. JobKey is
 * the key used to find it in a context, and DefaultImpls fills in arguments omitted from the
 * defaulted calls.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

public interface Job2 extends CoroutineContext.Element {
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    CancellationException getCancellationException();

    Object join(Continuation<? super Unit> continuation);

    boolean isActive();

    void cancel(CancellationException cause);

    boolean isCancelled();

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean start();

    ChildHandle attachChild(ChildMainScope child);

    DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    /**
     * Singleton key that identifies a Job2 when it is looked up in a coroutine context.
     */
    final class JobKey implements CoroutineContext.Key<Job2> {
        public static final Job2.JobKey INSTANCE = new Job2.JobKey();
    }

    final class DefaultImpls {
        public static void cancel$default(Job2 job, CancellationException cause, int mask, Object marker) {
            job.cancel(null);
        }

        /**
         * Mask bit 1 marks onCancelling as omitted, in which case it is passed as false.
         */
        public static DisposableHandle invokeOnCompletion$default(Job2 job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object marker) {
            return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0, handler);
        }
    }
}
