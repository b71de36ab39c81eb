/*
 * Completion handler bound to one cancellable continuation. When invoked, it ignores the Throwable
 * argument and removes that continuation from its parent's pending list. The removal runs while
 * holding the parent's lock, so it cannot interleave with other code that locks the same object.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class RemoveContinuationHandler extends Lambda implements Function1 {
    public final CancellableContinuation<Unit> continuation;
    public final PendingCallbacks parent;

    public RemoveContinuationHandler(PendingCallbacks pendingCallbacks, CancellableContinuation<? super Unit> continuation) {
        super(1);
        this.parent = pendingCallbacks;
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PendingCallbacks pendingCallbacks = this.parent;
        synchronized (pendingCallbacks.lock) {
            pendingCallbacks.pendingCallbacks.remove(this.continuation);
        }
        return Unit.INSTANCE;
    }
}
