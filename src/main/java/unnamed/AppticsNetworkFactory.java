/*
 * A zero-argument function object, shared as INSTANCE, whose each invoke builds a new
 * AppticsNetworkImpl from the retrofit, remote config, tracking store and cache manager held by
 * AppDependencies.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppticsNetworkFactory extends Lambda implements Function0 {
    public static final AppticsNetworkFactory INSTANCE = new AppticsNetworkFactory();

    public AppticsNetworkFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds the AppticsNetworkImpl that getConfigStore returns as a SessionFlowCollector.
        return new AppticsNetworkImpl(AppDependencies.INSTANCE.getRetrofit(), AppDependencies.INSTANCE.getRemoteConfig(), AppDependencies.INSTANCE.getTrackingStore(), AppDependencies.INSTANCE.getCacheManager());
    }
}
