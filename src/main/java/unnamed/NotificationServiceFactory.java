package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationServiceFactory extends Lambda implements Function0 {
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    public NotificationServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Yields the Repository that getRemoteConfig returns. It reads the config and metrics
        // delegates directly.
        return new AppticsJwtManagerImpl(AppDependencies.INSTANCE.getAppticsDB(), (ConfigService) AppDependencies.configService$delegate.getValue(), (TokenRefresher) AppDependencies.metricsService$delegate.getValue());
    }
}
