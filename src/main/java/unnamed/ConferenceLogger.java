package unnamed;

/**
 * Log switches of the conference client. They take the app's debug switch (DebugFlags.enabled) when
 * the class loads.
 */
public final class ConferenceLogger {
    public static boolean enabled = DebugFlags.enabled;
    public static boolean debugEnabled = DebugFlags.enabled;

    private ConferenceLogger() {
    }
}
