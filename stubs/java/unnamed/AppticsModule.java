// Stand-in for the analytics library's core module base (the maker's AppticsModule, which can't
// be had): the registry of the library's modules (the in-app update, feedback and crash consent
// modules of the app extend it) and the session values they read: the app context, when the app
// session started, the themes the app gives the library's screens and dialogs, and the device's
// network, battery and memory state, read from the platform; the first module's start starts the
// core (the app's analytics code in AppDependencies). Nothing is sent from here.
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import java.util.EnumMap;
import java.util.Map;

public abstract class AppticsModule {

    public enum ModuleType {
        ANALYTICS, CRASH_TRACKER, LOGGER, IN_APP_UPDATE, FEEDBACK, RATE_US, REMOTE_CONFIG, CROSS_PROMO
    }

    /** The application context, kept by the first module that starts. */
    public static Context appContext;

    /** When the app session started (the first resume after a stop), in epoch milliseconds. */
    public static long launchTime = System.currentTimeMillis();

    /** The battery level at the session start, in percent. */
    public static int appVersionCode;

    /** 0 when the app sends no user ids at all, so the user-id setting is not offered. */
    public static int anonymityType = 1;

    /** The theme of the library's screens (0: the app's theme). */
    public static int sessionState;

    /** The theme of the library's dialogs (0: the app's theme). */
    public static int dialogTheme;

    public static final AppticsHelper helper = new AppticsHelper();

    private static final Map<ModuleType, AppticsModule> modules = new EnumMap<>(ModuleType.class);

    public abstract ModuleType getModuleType();

    public final Context getContext() {
        return appContext;
    }

    /**
     * Starts a module with the app's context; false when it had already started. The first module
     * starts the core: the app's own analytics code (AppDependencies) gets the context, the device
     * row is brought up to date, and the app's activities are followed (ActivityLifecycleTracker:
     * the update check and the sync on each return to the foreground).
     */
    public static boolean start(Context context, AppticsModule module) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            AppDependencies.INSTANCE.setAppContext(appContext);
            AppDependencies.INSTANCE.getTrackingStore().init();
            ((Application) appContext).registerActivityLifecycleCallbacks(
                    new ActivityLifecycleTracker(AppDependencies.INSTANCE.getRepository()));
        }
        return modules.put(module.getModuleType(), module) == null;
    }

    /** 1 when the device is online, 0 when it is not. */
    public static int getNetworkStatus() {
        return activeNetwork() != null ? 1 : 0;
    }

    /** The kind of network: 1 Wi-Fi, 2 mobile data, 3 other, 0 none. */
    public static int getEdgeStatus() {
        NetworkCapabilities capabilities = activeNetwork();
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 2 : 3;
    }

    /** The battery level in percent (0 when unknown). */
    public static int getBatteryStatus() {
        if (appContext == null) {
            return 0;
        }
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return scale <= 0 ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
    }

    /** The memory in use, in megabytes. */
    public static long getRamUsage() {
        if (appContext == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return (info.totalMem - info.availMem) / (1024 * 1024);
    }

    private static NetworkCapabilities activeNetwork() {
        if (appContext == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    /** What the modules ask of the library core. */
    public static final class AppticsHelper {
        public int getConnectionState() {
            return getNetworkStatus();
        }

        public int getNetworkType() {
            return getEdgeStatus();
        }

        /** The screen orientation (Configuration.ORIENTATION_*; 0 when unknown). */
        public int getOrientation() {
            return appContext == null ? 0 : appContext.getResources().getConfiguration().orientation;
        }

        /** The memory in use (megabytes), as the reports give it. */
        public String getAppToken() {
            return String.valueOf(getRamUsage());
        }

        /** The mobile network operator's name (empty when there is none). */
        public String getAppKey() {
            if (appContext == null) {
                return "";
            }
            android.telephony.TelephonyManager telephony =
                    (android.telephony.TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String name = telephony == null ? null : telephony.getNetworkOperatorName();
            return name == null ? "" : name.trim();
        }

        /** The started module of the type, or null. */
        public AppticsModule getModule(ModuleType type) {
            return modules.get(type);
        }

        /** The library is never turned off remotely here. */
        public boolean isDisabled() {
            return false;
        }

        /** Whether the server said that this app version is archived (no more reports). */
        public boolean isVersionArchived() {
            return appContext != null
                    && appContext.getSharedPreferences("apptics-core", Context.MODE_PRIVATE).getBoolean("is_version_archived", false);
        }

        /** The core keeps no statistics of its own to write out. */
        public void flush() {
        }
    }
}
