package unnamed

/** Makes the local member's peer connection for a publisher handle, reporting to the given events. */
interface LocalPeerConnectionFactory {
    fun create(handle: Long, events: PeerConnectionEvents): LocalPeerConnection
}
