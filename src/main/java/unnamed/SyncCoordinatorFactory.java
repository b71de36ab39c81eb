/*
 * Builds the SyncCoordinator that getClock returns from the context, preferences, device manager,
 * user manager, StateStore and SessionFlowCollector, and stores it in clock$delegate.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncCoordinatorFactory extends Lambda implements Function0 {
    public static final SyncCoordinatorFactory INSTANCE = new SyncCoordinatorFactory();

    public SyncCoordinatorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SyncCoordinator(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getCorePreference(), AppDependencies.INSTANCE.getTrackingStore(), AppDependencies.INSTANCE.getCacheManager(), AppDependencies.INSTANCE.getSessionManager(), AppDependencies.INSTANCE.getConfigStore());
    }
}
