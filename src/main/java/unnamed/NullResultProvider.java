/*
 * Zero-argument function that returns null on every call; it holds no state, so INSTANCE serves as
 * a shared ready-made object.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NullResultProvider extends Lambda implements Function0 {

    public static final NullResultProvider INSTANCE = new NullResultProvider();

    public NullResultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
