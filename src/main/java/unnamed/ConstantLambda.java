/*
 * Zero-argument callback that, each time onComplete runs, returns the UpdateListener it captured
 * at construction and does nothing else.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantLambda extends Lambda implements CompletionCallback {
    public final UpdateListener $value;

    public ConstantLambda(UpdateListener updateListener) {
        super(0);
        this.$value = updateListener;
    }

    @Override
    public final Object onComplete() {
        return this.$value;
    }
}
