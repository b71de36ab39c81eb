/*
 * No-argument function that returns the same captured UpdateListener on every call, so callers can
 * obtain it through a Function0.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateListenerLambda extends Lambda implements Function0 {
    public final UpdateListener listener;

    public UpdateListenerLambda(UpdateListener updateListener) {
        super(0);
        listener = updateListener;
    }

    @Override
    public final Object invoke() {
        return listener;
    }
}
