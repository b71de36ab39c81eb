package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserManagerFactory extends Lambda implements Function0 {
    public static final UserManagerFactory INSTANCE = new UserManagerFactory();

    public UserManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds the AppticsUserManager that getCacheManager returns. Retrofit and
        // remote config are built before it.
        return new AppticsUserManager(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getAppticsDB(), AppDependencies.INSTANCE.getRetrofit(), AppDependencies.INSTANCE.getRemoteConfig(), AppDependencies.INSTANCE.getTrackingStore());
    }
}
