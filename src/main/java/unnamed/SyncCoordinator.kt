package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The console-logs setting of the analytics settings screen (the logs manager): whether the app's
 * logs may be sent with reports, kept in the analytics preferences; off until the user turns it on.
 */
class SyncCoordinator(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val deviceManager: AppticsDeviceManager,
    private val userManager: AppticsUserManager,
    private val trackingState: StateStore,
    private val network: SessionFlowCollector
) {
    fun isEnabled(): Boolean = preferences.getBoolean("consoleLogsEnabled", false)

    fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("consoleLogsEnabled", enabled).apply()
    }
}
