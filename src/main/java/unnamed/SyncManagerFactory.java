/*
 * Builds the AppticsFetcher behind getSyncManager from the context, the core preferences, the
 * device manager and the SessionFlowCollector.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncManagerFactory extends Lambda implements Function0 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    public SyncManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppticsFetcher(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getCorePreference(), AppDependencies.INSTANCE.getTrackingStore(), AppDependencies.INSTANCE.getConfigStore());
    }
}
