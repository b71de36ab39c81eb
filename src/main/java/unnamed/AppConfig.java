package unnamed;

import com.zoho.showtime.viewer.BuildConfig;

/**
 * Build and sign-in setup that the app and the accounts code read: whether this is a debug build,
 * whether the accounts setup is the China data center's, and the accounts settings.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final boolean DEBUG_MODE = BuildConfig.DEBUG;
    public static final boolean isDebug = BuildConfig.DEBUG;
    public static final Settings settings = new Settings();

    /** True when the accounts setup is the China data center's. */
    public boolean isChina;

    public static final class Settings {
        /** Whether the user's own data-center domain is used for the accounts calls. */
        public boolean enabled;
    }
}
