/*
 * Builds ServiceContainer2 for serviceContainer$delegate from the preferences, the StateStore, the
 * exception reporter (read from secureStorage$delegate and cast to CrashRepository), the
 * engagement manager and the SyncCoordinator behind getClock.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SchedulerFactory extends Lambda implements Function0 {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public SchedulerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServiceContainer2(
                AppDependencies.INSTANCE.getCorePreference(),
                AppDependencies.INSTANCE.getSessionManager(),
                (CrashRepository) AppDependencies.secureStorage$delegate.getValue(),
                AppDependencies.INSTANCE.getDataSource(),
                AppDependencies.INSTANCE.getClock());
    }
}
