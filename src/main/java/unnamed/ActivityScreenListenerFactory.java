package unnamed;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an ActivityScreenListener on the shared analytics config, which is created on first use.
 */
public final class ActivityScreenListenerFactory extends Lambda implements CompletionCallback {
   public static final ActivityScreenListenerFactory INSTANCE = new ActivityScreenListenerFactory();


   public ActivityScreenListenerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ActivityScreenListener(AnalyticsProviders.INSTANCE.getConfig());
   }
}
