package unnamed

/**
 * The media channel as its session drives it: the local and remote session ids, and the open or
 * close that their change means to the channel's listener.
 */
interface MediaChannelController {
    fun updateLocalSessionId(sessionId: Long)

    fun updateRemoteSessionId(sessionId: Long)

    fun onSessionStateChanged()

    fun notifyListener()
}
