package unnamed

/**  Builds the log message for a created remote peer connection. **/
internal class PeerConnectionCreatedMessage(private val pluginId: Long) : () -> String {

    /**
     * The text is formatted only when invoked, so an unused log message costs nothing.
     */
    override operator fun invoke(): String {
        return "The remote peer connection for the plugin id '$pluginId' is created."
    }
}
