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
}
