/*
 * Singleton factory building an ActivityScreenListener from the config
 * AnalyticsProviders.getConfig returns, stored by AnalyticsProviders as its session manager.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class SessionManagerFactory extends Lambda implements CompletionCallback {
   public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();


   public SessionManagerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ActivityScreenListener(AnalyticsProviders.INSTANCE.getConfig());
   }
}
