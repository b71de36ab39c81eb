/*
 * Wraps an action as a function that runs it and then returns Boolean.TRUE; if the action throws,
 * the exception propagates and no result is returned.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TrueResultAction extends Lambda implements Function0 {

    public final Function0<Unit> action;

    public TrueResultAction(Function0<Unit> completionCallback) {
        super(0);
        this.action = completionCallback;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Boolean.TRUE;
    }
}
