/*
 * Answers device-feature questions through the package manager and keeps each answer in a public
 * static Boolean that stays null until the first query fills it. isGoogleCnSupported builds on
 * isWatch and then on the cn.google feature, so calling it also fills watchCache.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceFeatures {
  public static Boolean cachedFlagC = null;
  public static Boolean cachedFlagD = null;
  public static Boolean featureCache = null;
  public static Boolean watchCache = null;

  @TargetApi(20)
  public static boolean isWatch(Context context) {
    PackageManager packageManager = context.getPackageManager();
    if (watchCache == null) {
      watchCache = packageManager.hasSystemFeature("android.hardware.type.watch");
    }

    return watchCache;
  }

  @TargetApi(26)
  public static boolean isGoogleCnSupported(Context context) {
    // A watch on SDK below 24 returns true at once. Every other device goes on to check the
    // cn.google feature.
    if (!isWatch(context) || Build.VERSION.SDK_INT >= 24) {
      if (cachedFlagD == null) {
        cachedFlagD = context.getPackageManager().hasSystemFeature("cn.google");
      }

      boolean result;
      label26: {
        if (cachedFlagD) {
          // With the feature present, the result is true unless ga4.a() holds on an SDK below 30.
          // Without the feature, the result is always false.
          if (!ga4.a() || Build.VERSION.SDK_INT >= 30) {
            result = true;
            break label26;
          }
        }

        result = false;
      }

      return result;
    } else {
      return true;
    }
  }
}
