/*
 * Builds the TokenRefresher that JwtManagerFactory reads from metricsService$delegate, using the
 * app context, the database and the shared Retrofit.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenRefresherFactory extends Lambda implements Function0 {
    public static final TokenRefresherFactory INSTANCE = new TokenRefresherFactory();

    public TokenRefresherFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TokenRefresher(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getAppticsDB(), AppDependencies.INSTANCE.getRetrofit());
    }
}
