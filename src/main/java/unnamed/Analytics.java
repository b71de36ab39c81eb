/*
 * Base analytics service: tracking, lifecycle and setup hooks do nothing beyond null checks,
 * isEnabled reports false, and the log* methods write to Logcat at the matching level. The active
 * instance lives in AppGlobals.analytics and is reached through getInstance and InstanceHolder, so
 * it must be assigned before the first lookup. Static helpers apply Kotlin-style default-argument
 * masks, and the final aliases forward to the overridable calls.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/* Base analytics implementation: tracking calls do nothing, log calls go to Logcat. */
public class Analytics {
    /**
     * Shared holder used by getInstance; it keeps no state of its own and reads the global field
     * on each call.
     */
    public static final InstanceHolder holder = new InstanceHolder();

    /**
     * Bit 2 of the mask drops hashMap, so the event is then tracked with a null map.
     */
    public static void trackEvent$default(Analytics analytics, String str, HashMap hashMap, int i, Object obj) {
        // The mask is tested bit by bit: mask 2 or 3 sends null, while mask 0 or 1 passes the
        // given map through.
        if ((i & 2) != 0) {
            hashMap = null;
        }
        analytics.trackEvent(str, hashMap);
    }

    /** trackEvent$default under the name that some callers use. */
    public static void trackEvent(Analytics analytics, String str, HashMap hashMap, int i, Object obj) {
        trackEvent$default(analytics, str, hashMap, i, obj);
    }

    public static final class InstanceHolder {
        public final Analytics getAnalytics() {
            // If AppGlobals.analytics was never assigned, this throws
            // UninitializedPropertyAccessException naming analytics instead of returning null.
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            return analytics;
        }
    }

    public static final Analytics getInstance() {
        return holder.getAnalytics();
    }

    // Bits 2 and 4 of the mask drop the optional arguments.
    public static void logException$default(Analytics analytics, Throwable th, JSONObject jSONObject, Map map, int i, Object obj) {
        // Example: mask 6 nulls both the JSON object and the map, while mask 4 nulls only the map.
        if ((i & 2) != 0) {
            jSONObject = null;
        }
        if ((i & 4) != 0) {
            map = null;
        }
        analytics.logException(th, jSONObject, map);
    }

    /**
     * Single-argument form; the null map reaches the overridable two-argument trackEvent.
     */
    public final void trackEvent(String str) {
        trackEvent(str, null);
    }

    public void flush() {
    }

    public boolean isEnabled() {
        return false;
    }

    public void logDebug(String str, String str2) {
        // A null tag or message fails here, before Log.d is reached; the other log methods check
        // the same way.
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        Log.d(str, str2);
    }

    public void logError(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        Log.e(str, str2);
    }

    public final void logException(Throwable th) {
        logException(th, null, null);
    }

    public void logException(Throwable th, JSONObject jSONObject, Map<String, String> map) {
        // Only the throwable is required; the JSON object and map may be null, as the one-argument
        // overload and logException$default pass them.
        Intrinsics.checkNotNullParameter(th, "throwable");
    }

    public void logInfo(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        Log.i(str, str2);
    }

    public void logVerbose(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        Log.v(str, str2);
    }

    public void logWarning(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "message");
        Log.w(str, str2);
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void setLogFile(File file) {
    }

    public void setUser(AppCompatActivity appActivity) {
    }

    public void trackScreen(String str) {
        Intrinsics.checkNotNullParameter(str, "screenName");
    }

    public void trackScreenView(String str) {
        Intrinsics.checkNotNullParameter(str, "screenName");
    }

    public void init(Application application) {
    }

    public void trackEvent(String str, Map<String, String> hashMap) {
        // Base behaviour is just the null check on the event name; the map may be null.
        Intrinsics.checkNotNullParameter(str, "event");
    }

    // The names that callers use for the calls above.

    public final void log(String tag, String message) {
        // These final aliases call the overridable methods, so overriding logDebug also changes
        // log and debug.
        logDebug(tag, message);
    }

    public final void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public final void info(String tag, String message) {
        logInfo(tag, message);
    }

    public final void verbose(String tag, String message) {
        logVerbose(tag, message);
    }

    public final void warn(String tag, String message) {
        logWarning(tag, message);
    }

    public final void logWarn(String tag, String message) {
        logWarning(tag, message);
    }

    public final void error(String tag, String message) {
        logError(tag, message);
    }

    public final void logFailure(String tag, String message) {
        logError(tag, message);
    }

    public final void logEvent(String event, HashMap<String, String> properties) {
        // Same as trackEvent(event, properties); a null properties map is allowed.
        trackEvent(event, properties);
    }

    public static void logEvent(Analytics analytics, String event, HashMap properties, int mask, Object marker) {
        // Like the other static wrappers here, this applies the same mask rules as
        // trackEvent$default.
        trackEvent$default(analytics, event, properties, mask, marker);
    }

    public static void logEventDefault(Analytics analytics, String event, HashMap properties, int mask, Object marker) {
        trackEvent$default(analytics, event, properties, mask, marker);
    }

    public static void trackEventWithDefaults(Analytics analytics, String event, HashMap properties, int mask, Object marker) {
        trackEvent$default(analytics, event, properties, mask, marker);
    }

    public final void initialize(Application application) {
        init(application);
    }

    public final boolean isBugReportEnabled() {
        // Mirrors isEnabled, which the base class answers with false.
        return isEnabled();
    }
}
