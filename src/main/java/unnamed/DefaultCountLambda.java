/*
 * Shared no-argument function that always returns the boxed integer 100. INSTANCE lets callers
 * reuse one object instead of allocating a new one each time.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCountLambda extends Lambda implements Function0 {
    public static final DefaultCountLambda INSTANCE = new DefaultCountLambda();

    public DefaultCountLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 100;
    }
}
