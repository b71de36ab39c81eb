/*
 * Builds the JWT manager behind getRemoteConfig from the database, the ConfigService and the
 * TokenRefresher. The latter two are read straight from their fields and cast.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JwtManagerFactory extends Lambda implements Function0 {
    public static final JwtManagerFactory INSTANCE = new JwtManagerFactory();

    public JwtManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppticsJwtManagerImpl(AppDependencies.INSTANCE.getAppticsDB(), (ConfigService) AppDependencies.configService$delegate.getValue(), (TokenRefresher) AppDependencies.metricsService$delegate.getValue());
    }
}
