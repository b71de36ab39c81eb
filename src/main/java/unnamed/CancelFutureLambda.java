/*
 * Kotlin one-argument function that copies a completion outcome onto future.p. A null argument
 * requires p to be done already, a CancellationException cancels p, and any other throwable is
 * passed to p.k.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

public final class CancelFutureLambda extends Lambda implements Function1 {

    public final ul2<Object> future;

    public CancelFutureLambda(ul2<Object> owner) {
        super(1);
        this.future = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        if (th == null) {
            if (!this.future.p.isDone()) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        } else if (th instanceof CancellationException) {
            this.future.p.cancel(true);
        } else {
            gi5<Object> target = this.future.p;
            // Unwraps one level only: a wrapper that has a cause passes that cause, and a
            // throwable without a cause passes itself.
            Throwable cause = th.getCause();
            if (cause != null) {
                th = cause;
            }
            target.k(th);
        }
        return Unit.INSTANCE;
    }
}
