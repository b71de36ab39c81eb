/*
 * A stateless Function0 that builds a fresh gx3 per call; pass the shared INSTANCE rather than
 * constructing new factories.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonFactory extends Lambda implements Function0 {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public SingletonFactory() {
        super(0);
    }

    // Creates a new gx3 on every call.
    @Override
    public final Object invoke() {
        return new gx3();
    }
}
