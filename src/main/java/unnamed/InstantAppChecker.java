/*
 * Answers whether the app runs as an instant app and caches the answer. The cache is reused only
 * while calls pass the same application context object.
 */
package unnamed;

import android.content.Context;

public final class InstantAppChecker {
    public static Context appContext;
    public static Boolean instantAppCache;

    // the result is cached for the last application context seen
    public static synchronized boolean isInstantApp(Context context) {
        Boolean bool;
        synchronized (InstantAppChecker.class) {
            Context applicationContext = context.getApplicationContext();
            Context context2 = appContext;
            if (context2 != null && (bool = instantAppCache) != null && context2 == applicationContext) {
                return bool.booleanValue();
            }
            // The cache is cleared before recomputing. If the PackageManager call throws, the
            // cache is left null and the next call tries again.
            instantAppCache = null;
            if (SdkChecks.isInstantAppApiAvailable()) {
                instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Without the platform API, the app counts as an instant app exactly when this
                // runtime class can be loaded.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException unused) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
            return instantAppCache.booleanValue();
        }
    }
}
