/*
 * Wraps an action as a zero-argument function that runs it and then returns true, for callers that
 * need a Boolean result.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunThenTrue extends Lambda implements Function0 {
    public final Function0<Unit> $action;

    public RunThenTrue(Function0<Unit> action) {
        super(0);
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Boolean.TRUE;
    }
}
