/*
 * Sends a failure to the connection as a media event carrying the plugin id, the timestamp, the
 * error's message and its cause's message (null when there is no cause).
 */
package unnamed

/**
 * PluginIdErrorHandler handles errors associated with plugin ID processing.
 */
class PluginIdErrorHandler(private val manager: BaseMemberConnection, private val pluginId: Long?, private val timestamp: Long, private val error: Throwable) {
    suspend operator fun invoke() {
        val cause = error.cause
        val errorInfo = ErrorInfo.Details(
            errorMessage = error.message, err = cause?.message
        )
        manager.sendMediaEvent(pluginId, timestamp, errorInfo)
    }
}
