/*
 * Singleton factory wrapping the analytics SharedPreferences from AnalyticsProviders in a
 * SessionTracker2, which AnalyticsProviders keeps as its preference store and the user and session
 * tracker factories read.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class PreferenceStoreFactory extends Lambda implements CompletionCallback {
   public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();


   public PreferenceStoreFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SharedPreferences preferences = AnalyticsProviders.INSTANCE.getSharedPreferences();
      // Fails with the expression text if the preferences came back null.
      Intrinsics.checkNotNullExpressionValue(preferences, "preference");
      return new SessionTracker2(preferences);
   }
}
