package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda implements Function0 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds the EventStore that getCacheManager returns as a CacheManager. Retrofit and
        // remote config are built before it.
        return new AppticsUserManager(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getAppticsDB(), AppDependencies.INSTANCE.getRetrofit(), AppDependencies.INSTANCE.getRemoteConfig(), AppDependencies.INSTANCE.getTrackingStore());
    }
}
