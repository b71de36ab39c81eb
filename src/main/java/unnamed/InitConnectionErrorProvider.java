/*
 * Shared stateless zero-argument function whose every invoke returns the same constant string,
 * INIT_CONNECTION_ERROR.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitConnectionErrorProvider extends Lambda implements Function0 {
    public static final InitConnectionErrorProvider INSTANCE = new InitConnectionErrorProvider();

    public InitConnectionErrorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "INIT_CONNECTION_ERROR";
    }
}
