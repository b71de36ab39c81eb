package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigFactory extends Lambda implements Function0 {
    public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

    public RemoteConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds the AppticsNetworkImpl that getConfigStore returns as a SessionFlowCollector.
        return new AppticsNetworkImpl(AppDependencies.INSTANCE.getRetrofit(), AppDependencies.INSTANCE.getRemoteConfig(), AppDependencies.INSTANCE.getTrackingStore(), AppDependencies.INSTANCE.getCacheManager());
    }
}
