package unnamed

/**
 * Registers the listener of a push connection's collaboration channels: the channels of a talk,
 * whose messages carry the talk's changes (questions, answers, polls, chats, likes, votes).
 */
object SessionRegistry {
    /** The channel type of a talk's collaboration. */
    const val COLLABORATION_CHANNEL_TYPE = 1

    @JvmStatic
    fun register(key: String?, listener: ChatEventListener) {
        val client = WebSocketManager.getSession(key) ?: return
        val listeners = client.listenersByType.getOrPut(COLLABORATION_CHANNEL_TYPE) { ArrayList() }
        // One listener a connection: a new registration replaces the one of an earlier connect.
        listeners.removeAll { it.javaClass == listener.javaClass }
        listeners.add(listener)
    }
}
