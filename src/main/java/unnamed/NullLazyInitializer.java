/*
 * A zero-argument function that returns null on every call, shared through INSTANCE;
 * NullLazyHolder wraps it in a RememberedState.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullLazyInitializer extends Lambda implements Function0 {
    public static final NullLazyInitializer INSTANCE = new NullLazyInitializer();

    public NullLazyInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
