/*
 * Factory for authProvider$delegate: builds an AuthProvider from the application context, so it
 * throws if setAppContext has not been called.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthProviderFactory extends Lambda implements Function0 {
    public static final AuthProviderFactory INSTANCE = new AuthProviderFactory();

    public AuthProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthProvider(AppDependencies.INSTANCE.getAppContext());
    }
}
