package unnamed;

/**
 * Log switches of the media connections. They take the app's debug switch (DebugFlags.enabled) when
 * the class loads.
 */
public final class MediaLogger {
    public static boolean enabled = DebugFlags.enabled;
    public static boolean debugEnabled = DebugFlags.enabled;
    public static boolean verbose = DebugFlags.enabled;
    public static boolean verboseEnabled = DebugFlags.enabled;
    public static boolean debuggable = DebugFlags.enabled;

    private MediaLogger() {
    }

    /** Logs the parts after the first (the tag) as one debug line, while debug logging is on. */
    public static void debug(Object... parts) {
        if (!debugEnabled || parts.length == 0) {
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            message.append(parts[i]);
        }
        android.util.Log.d(String.valueOf(parts[0]), message.toString());
    }
}
