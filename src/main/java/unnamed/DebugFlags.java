package unnamed;

import android.os.Looper;
import android.util.Log;

/**
 * The app's debug-log switch. {@link #enabled} is the switch (off at start, turned on or off from the
 * settings screen's sign-out dialog); the other flags are the names its callers read it under and
 * follow it after {@link #refresh()}, as do the modules' {@link LogConfig} switches. The log calls write to logcat only while it is on.
 */
public final class DebugFlags {
    private static final String TAG = "DebugFlags";

    public static boolean enabled;
    public static boolean isEnabled;
    public static boolean loggingEnabled;
    public static boolean debug;
    public static boolean debugLogging;
    public static boolean isLoggingEnabled;
    public static boolean isDebug;
    public static boolean debugEnabled;
    public static boolean DEBUG_ENABLED;
    public static boolean displayDemoDetails;
    public static boolean CANARY_BUILD;
    public static boolean isLogging;
    public static boolean isDebugLoggingEnabled;
    public static boolean DEBUG;
    public static boolean D;
    public static boolean logEnabled;
    public static boolean isLogEnabled;
    public static boolean ENABLE_LOG;
    public static boolean DEBUG_ANALYTICS;
    public static boolean isDebugEnabled;

    private DebugFlags() {
    }

    /** Re-reads every flag from {@link #enabled}. */
    public static void refresh() {
        boolean on = enabled;
        isEnabled = on;
        loggingEnabled = on;
        debug = on;
        debugLogging = on;
        isLoggingEnabled = on;
        isDebug = on;
        debugEnabled = on;
        DEBUG_ENABLED = on;
        displayDemoDetails = on;
        CANARY_BUILD = on;
        isLogging = on;
        isDebugLoggingEnabled = on;
        DEBUG = on;
        D = on;
        logEnabled = on;
        isLogEnabled = on;
        ENABLE_LOG = on;
        DEBUG_ANALYTICS = on;
        isDebugEnabled = on;
        LogConfig.enabled = on;
        LogConfig.DEBUG = on;
        LogConfig.verbose = on;
    }

    public static void checkFlags() {
        refresh();
    }

    public static void resetFlags() {
        refresh();
    }

    /** Called when the session data is cleared: the flags follow the switch again. */
    public static void resetLog() {
        refresh();
    }

    /** Writes out what the standard streams still hold, so the exported log is complete. */
    public static void flush() {
        System.out.flush();
        System.err.flush();
    }

    public static void flushLogs() {
        flush();
    }

    /** Logs the method that called the caller. */
    public static void logCall() {
        if (enabled) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            if (stack.length > 1) {
                Log.d(TAG, stack[1].getClassName() + "." + stack[1].getMethodName() + " called");
            }
        }
    }

    /** Logs the caller's stack. */
    public static void trace() {
        if (enabled) {
            Log.v(TAG, "trace", new Throwable());
        }
    }

    public static void trace(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    /** While logging is on, fails when called off the main thread. */
    public static void checkThread() {
        if (enabled && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected the main thread, was " + Thread.currentThread().getName());
        }
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /** Logs only while the switch and the caller's own flag are both on. */
    public static void log(String tag, String message, boolean flag) {
        if (flag) {
            log(tag, message);
        }
    }

    public static void logWithFlag(String tag, String message, boolean flag) {
        log(tag, message, flag);
    }

    public static void logPersistent(String tag, String message, boolean flag) {
        log(tag, message, flag);
    }

    public static void debugMessage(String tag, String message, boolean flag) {
        log(tag, message, flag);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void d(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void print(String tag, String message) {
        log(tag, message);
    }

    public static void logDetail(String tag, String message) {
        logVerbose(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void verbose(String tag, String message) {
        logVerbose(tag, message);
    }

    public static void logInfo(String message) {
        logInfo(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logWarning(String tag, String message) {
        if (enabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void warning(String tag, String message) {
        logWarning(tag, message);
    }

    public static void logError(String message) {
        logError(TAG, message);
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logErrorMessage(String message) {
        logError(message);
    }

    public static void printError(String message) {
        logError(message);
    }

    public static void e(String tag, String message) {
        logError(tag, message);
    }

    public static void e(String message) {
        logError(message);
    }

    public static void v(String message) {
        trace(TAG, message);
    }

    public static void error(String tag, String message) {
        logError(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }
}
