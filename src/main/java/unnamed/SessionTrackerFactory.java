/*
 * Singleton factory building a SessionLifecycleObserver around the SessionTracker2 in
 * AnalyticsProviders.preferenceStore$delegate, stored as its session tracker.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SessionTrackerFactory extends Lambda implements CompletionCallback {
   public static final SessionTrackerFactory INSTANCE = new SessionTrackerFactory();


   @Override
   public final Object invoke() {
      SessionTracker2 store = (SessionTracker2) AnalyticsProviders.preferenceStore$delegate.getValue();
      return new SessionLifecycleObserver(store);
   }

   public SessionTrackerFactory() {
      super(0);
   }
}
