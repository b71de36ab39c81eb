/*
 * Shared callback that answers Boolean.TRUE on every onComplete call and keeps no state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ConstantTrueLambda extends Lambda implements CompletionCallback {
    public static final ConstantTrueLambda INSTANCE = new ConstantTrueLambda();

    public ConstantTrueLambda() {
        // Arity zero: takes no arguments.
        super(0);
    }

    @Override
    public final Object onComplete() {
        return Boolean.TRUE;
    }
}
