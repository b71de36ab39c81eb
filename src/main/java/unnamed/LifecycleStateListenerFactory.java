/*
 * Builds the StateListener kept in stateListener$delegate, holding the engagement manager and the
 * lifecycle tracker.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStateListenerFactory extends Lambda implements Function0 {
    public static final LifecycleStateListenerFactory INSTANCE = new LifecycleStateListenerFactory();

    public LifecycleStateListenerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Getting the tracker also builds the fetcher and ServiceContainer2, so this one call can
        // build most of the dependency graph.
        return new LifecycleStateListener(AppDependencies.INSTANCE.getDataSource(), AppDependencies.INSTANCE.getRepository());
    }

    /**
     * The engagement manager with the lifecycle tracker, kept under AppDependencies' stateListener
     * (nothing reads it; the tracker itself fans the lifecycle events out).
     */
    public static final class LifecycleStateListener implements StateListener {
        /**
         * Only stored: the three callbacks below are empty and read neither field.
         */
        public final EngagementManager engagementManager;
        public final AppticsLifecycleTracker lifecycleTracker;

        public LifecycleStateListener(EngagementManager engagementManager, AppticsLifecycleTracker lifecycleTracker) {
            this.engagementManager = engagementManager;
            this.lifecycleTracker = lifecycleTracker;
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    }
}
