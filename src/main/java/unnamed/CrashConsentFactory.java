/*
 * Zero-argument function, shared as INSTANCE, that returns CrashConsentPopup's crash store; it is
 * the initializer passed to lazyConfig.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CrashConsentFactory extends Lambda implements Function0 {
    public static final CrashConsentFactory INSTANCE = new CrashConsentFactory();

    public CrashConsentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CrashConsentPopup.INSTANCE.getStore();
    }
}
