package unnamed;

/**
 * Creates a new AnalyticsConfig. Its lazy holder keeps the single shared instance.
 */
public final class AnalyticsConfigFactory extends LambdaBase implements CompletionCallback {
   public static final AnalyticsConfigFactory INSTANCE = new AnalyticsConfigFactory();


   public AnalyticsConfigFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new AnalyticsConfig();
   }
}
