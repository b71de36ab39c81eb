package unnamed

/**
 * Log switches read by the media, realtime and session modules. They follow the app's debug
 * switch: DebugFlags.refresh() copies it here.
 */
class LogConfig {
    companion object {
        @JvmField
        var enabled = false

        @JvmField
        var DEBUG = false

        @JvmField
        var verbose = false

        val isEnabled: Boolean get() = enabled
        val isLoggingEnabled: Boolean get() = enabled
        val isDebug: Boolean get() = enabled
        val isDebugEnabled: Boolean get() = enabled
        val isDebugLoggingEnabled: Boolean get() = enabled
        val isLogEnabled: Boolean get() = enabled
    }
}
