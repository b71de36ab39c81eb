/*
 * Singleton factory building an EventTracker from the config that AnalyticsProviders.getConfig
 * returns.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class EventTrackerFactory extends Lambda implements CompletionCallback {
   public static final EventTrackerFactory INSTANCE = new EventTrackerFactory();


   public EventTrackerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new EventTracker(AnalyticsProviders.INSTANCE.getConfig());
   }
}
