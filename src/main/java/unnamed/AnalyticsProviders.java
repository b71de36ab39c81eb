package unnamed;

import android.content.SharedPreferences;

/**
 * Lazily built analytics singletons. Nothing is created until a getter or a delegate is first
 * read.
 */
public final class AnalyticsProviders {

   public static final AnalyticsProviders INSTANCE = new AnalyticsProviders();
   public static final LazyValue sharedPreferences$delegate;
   public static final LazyValue preferenceStore$delegate;
   public static final LazyValue analyticsConfig$delegate;
   public static final LazyValue eventTracker$delegate;
   public static final LazyValue userTracker$delegate;
   public static final LazyValue sessionTracker$delegate;
   public static final LazyValue sessionManager$delegate;


   static {
      AnalyticsPreferencesFactory preferencesFactory = AnalyticsPreferencesFactory.INSTANCE;
      sharedPreferences$delegate = new LazyValue<>(preferencesFactory);
      PreferenceStoreFactory preferenceStoreFactory = PreferenceStoreFactory.INSTANCE;
      preferenceStore$delegate = new LazyValue<>(preferenceStoreFactory);
      AnalyticsConfigFactory analyticsConfigFactory = AnalyticsConfigFactory.INSTANCE;
      analyticsConfig$delegate = new LazyValue<>(analyticsConfigFactory);
      EventTrackerFactory eventTrackerFactory = EventTrackerFactory.INSTANCE;
      eventTracker$delegate = new LazyValue<>(eventTrackerFactory);
      UserTrackerFactory userTrackerFactory = UserTrackerFactory.INSTANCE;
      userTracker$delegate = new LazyValue<>(userTrackerFactory);
      SessionTrackerFactory sessionTrackerFactory = SessionTrackerFactory.INSTANCE;
      sessionTracker$delegate = new LazyValue<>(sessionTrackerFactory);
      ActivityScreenListenerFactory sessionManagerFactory = ActivityScreenListenerFactory.INSTANCE;
      sessionManager$delegate = new LazyValue<>(sessionManagerFactory);
   }

   public final EventTracker getEventTracker() {
      return (EventTracker) eventTracker$delegate.getValue();
   }

   public final SharedPreferences getSharedPreferences() {
      return (SharedPreferences) sharedPreferences$delegate.getValue();
   }

   public final AnalyticsConfig getConfig() {
      return (AnalyticsConfig) analyticsConfig$delegate.getValue();
   }
}
