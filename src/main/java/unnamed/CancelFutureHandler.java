/*
 * Kotlin one-argument callback that, when invoked with a Throwable cause, ignores the cause and
 * cancels the held future without interrupting it.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CancelFutureHandler extends Lambda implements Function1
{
    public final CancellableFuture<Object> future;
    
    public CancelFutureHandler(final CancellableFuture<Object> future) {
        super(1);
        this.future = future;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final Throwable cause = (Throwable)o;
        this.future.cancel(false);
        return Unit.INSTANCE;
    }
}
