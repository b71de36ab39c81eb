package unnamed;

import android.util.Log;

/**
 * Log switches of the question, chat and session screens, and their error log. The switches take
 * the app's debug switch (DebugFlags.enabled) when the class loads.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static boolean enabled = DebugFlags.enabled;
    public static boolean debugEnabled = DebugFlags.enabled;
    public static boolean isEnabled = DebugFlags.enabled;
    public static boolean loggingEnabled = DebugFlags.enabled;

    private DebugLog() {
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
