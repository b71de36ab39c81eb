/*
 * Singleton factory that builds a new AnalyticsConfig each time it is invoked; AnalyticsProviders
 * hands it to the LazyValue behind getConfig.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsConfigFactory extends Lambda implements CompletionCallback {
   public static final AnalyticsConfigFactory INSTANCE = new AnalyticsConfigFactory();


   public AnalyticsConfigFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new AnalyticsConfig();
   }
}
