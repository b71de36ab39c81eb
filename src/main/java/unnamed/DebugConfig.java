package unnamed;

/**
 * Log switches of the conference screens. They take the app's debug switch (DebugFlags.enabled)
 * when the class loads.
 */
public final class DebugConfig {
    public static boolean DEBUG = DebugFlags.enabled;
    public static boolean enabled = DebugFlags.enabled;
    public static boolean isLoggingEnabled = DebugFlags.enabled;
    public static boolean loggingEnabled = DebugFlags.enabled;

    private DebugConfig() {
    }
}
