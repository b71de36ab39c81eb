package unnamed;

/**
 * Log switches of the video feeds. They take the app's debug switch (DebugFlags.enabled) when the
 * class loads.
 */
public final class LogSettings {
    public static boolean isEnabled = DebugFlags.enabled;
    public static boolean isDebugEnabled = DebugFlags.enabled;

    private LogSettings() {
    }
}
