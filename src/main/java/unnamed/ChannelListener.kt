package unnamed

/**
 * Hears the conference's signalling channel (ChannelManager): a room action that a message event
 * names, the channel connecting, failing (with its message) and closing.
 */
interface ChannelListener {
    fun onSessionEvent(event: NamedEnum)

    fun onConnected()

    fun onError(message: String?)

    fun onClosed()
}
