package unnamed;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsPreferencesFactory extends Lambda implements CompletionCallback {
   public static final AnalyticsPreferencesFactory INSTANCE = new AnalyticsPreferencesFactory();


   @Override
   public final Object invoke() {
      // Opens the "analytics_settings" preferences file. Mode 0 is Context.MODE_PRIVATE.
      return AbstractReferenceProcessor.instance.getContext().getSharedPreferences("analytics_settings", 0);
   }

   public AnalyticsPreferencesFactory() {
      super(0);
   }
}
