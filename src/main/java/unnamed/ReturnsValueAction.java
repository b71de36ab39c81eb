/*
 * Zero-argument Kotlin function that returns the same listener, captured at construction, every
 * time it is invoked.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnsValueAction extends Lambda implements Function0 {

    public final UpdateListener value;

    public ReturnsValueAction(UpdateListener listener) {
        super(0);
        this.value = listener;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
