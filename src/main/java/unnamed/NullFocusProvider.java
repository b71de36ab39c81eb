/*
 * Stateless zero-argument lambda that always returns null. FocusChain uses its single INSTANCE as
 * the default for focusModifierKey.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullFocusProvider extends Lambda implements Function0 {
    public static final NullFocusProvider INSTANCE = new NullFocusProvider();

    @Override
    public final Object invoke() {
        return null;
    }

    public NullFocusProvider() {
        super(0);
    }
}
