/*
 * Builds the engagement manager behind getDataSource. It needs the device manager, user manager,
 * StateStore and SessionFlowCollector, so the first getDataSource call builds most of the network
 * and storage chain as well.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EngagementManagerFactory extends Lambda implements Function0 {
    public static final EngagementManagerFactory INSTANCE = new EngagementManagerFactory();

    public EngagementManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppticsEngagementManagerImpl(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getAppticsDB(), AppDependencies.INSTANCE.getConfigStore(), AppDependencies.INSTANCE.getTrackingStore(), AppDependencies.INSTANCE.getCacheManager(), AppDependencies.INSTANCE.getSessionManager());
    }
}
