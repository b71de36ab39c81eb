package unnamed;

/**
 * Log switches of the audio conference. They take the app's debug switch (DebugFlags.enabled) when
 * the class loads.
 */
public final class DebugLogging {
    public static boolean enabled = DebugFlags.enabled;

    private DebugLogging() {
    }
}
