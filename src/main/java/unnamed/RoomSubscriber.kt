package unnamed

/**
 * A remote member's stream that the local member subscribes to in a video room. The listener hears
 * of the subscription's peer connection, its SDP and its failures.
 */
interface RoomSubscriber : MediaTrackSubscriber {

    fun subscribe(reconnect: Boolean, subscriberListener: PeerConnectionObserver)

    fun startStream(reconnect: Boolean, listener: PeerConnectionObserver) = subscribe(reconnect, listener)

    /** Detaches the subscription's plugin; with retry the member is ended for good. */
    fun detachPlugin(retry: Boolean)

    fun unsubscribe() = detachPlugin(true)

    fun isErrorSet(): Boolean

    fun onDisconnect()

    /** The track that gets the remote audio level, read every interval milliseconds. */
    fun addAudioLevelTrack(track: AudioLevelTrack?, interval: Long)
}
