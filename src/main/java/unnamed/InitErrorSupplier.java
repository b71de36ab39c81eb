/*
 * Stateless zero-argument function, shared as INSTANCE, whose invoke always returns the constant
 * string INIT_DUMMY_PLUGIN_ERROR.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitErrorSupplier extends Lambda implements Function0 {
    public static final InitErrorSupplier INSTANCE = new InitErrorSupplier();

    public InitErrorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "INIT_DUMMY_PLUGIN_ERROR";
    }
}
