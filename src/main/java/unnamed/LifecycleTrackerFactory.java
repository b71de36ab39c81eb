/*
 * Builds the lifecycle tracker behind getRepository from the context, the engagement manager, the
 * fetcher from getSyncManager and ServiceContainer2. ServiceContainer2 is read straight from its
 * field and cast.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleTrackerFactory extends Lambda implements Function0 {
    public static final LifecycleTrackerFactory INSTANCE = new LifecycleTrackerFactory();

    public LifecycleTrackerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppticsLifecycleTracker(AppDependencies.INSTANCE.getAppContext(), AppDependencies.INSTANCE.getDataSource(), AppDependencies.INSTANCE.getSyncManager(), (ServiceContainer2) AppDependencies.serviceContainer$delegate.getValue());
    }
}
