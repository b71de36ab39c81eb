package unnamed

/**
 * The ICE connection failed (or the server hung up) before WEBRTC_UP: the session hands the next
 * ICE server type and its connection parameters, and the publisher publishes again through them.
 */
class IceReconfigHandler(private val publisher: VideoRoomPublisher) : (IceServerType, InitConnectionEvent) -> Unit {
    override fun invoke(type: IceServerType, event: InitConnectionEvent) = publisher.changeIceServers(type, event)
}
