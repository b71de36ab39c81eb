package unnamed

/**
 * The conference's signalling channel (ChannelManager, over a web socket or SSE): it routes the
 * server's events to the media, message and plugin events and sends the conference's requests
 * and messages.
 */
interface SessionListener : CommunicationChannelMediator {
    fun close()

    fun subscribeToEvents(eventListener: EventListener)

    fun sendMessage(
        message: String,
        retriesCount: Int?,
        onServerAck: (Throwable) -> Unit,
        onSuccess: (String) -> Unit,
    )

    suspend fun receiveMediaEvents(monitorParameters: MonitorParameters, message: RequestBody): ApiResult<ConferenceResponse>

    suspend fun sendMediaMessageAsync(monitorParameters: MonitorParameters, message: RequestBody): ApiResult<ConferenceResponse>

    fun sendPluginEvent(message: String)

    /** Sends a room message (its JSON text) to the room's members. */
    fun send(message: String) = sendPluginEvent(message)
}
