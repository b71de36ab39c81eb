/*
 * Singleton factory building a UserTracker around the SessionTracker2 in
 * AnalyticsProviders.preferenceStore$delegate, stored as its user tracker.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class UserTrackerFactory extends Lambda implements CompletionCallback {
   public static final UserTrackerFactory INSTANCE = new UserTrackerFactory();


   @Override
   public final Object invoke() {
      SessionTracker2 store = (SessionTracker2) AnalyticsProviders.preferenceStore$delegate.getValue();
      return new UserTracker(store);
   }

   public UserTrackerFactory() {
      super(0);
   }
}
