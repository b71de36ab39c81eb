/*
 * Shared no-argument lambda, reached through INSTANCE, whose invoke() returns the static value
 * mp2.b on every call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderLambda extends Lambda implements Function0 {

    public static final DefaultProviderLambda INSTANCE = new DefaultProviderLambda();

    @Override
    public final Object invoke() {
        mp2 instance = mp2.a;
        return mp2.b;
    }

    public DefaultProviderLambda() {
        super(0);
    }
}
