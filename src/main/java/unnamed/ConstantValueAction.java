/*
 * Zero-argument function that returns the same UpdateListener, given at construction, on every
 * call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantValueAction extends Lambda implements Function0 {
    public final UpdateListener value;

    public ConstantValueAction(UpdateListener value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
