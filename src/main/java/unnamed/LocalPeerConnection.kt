package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The local member's peer connection on a publisher handle: it captures the member's sources,
 * publishes their tracks (each a triple of audio, video and the source), and takes the media
 * server's answer. Its work runs in its own scope.
 */
interface LocalPeerConnection {
    val scope: CoroutineScope

    /** Builds the connection with the tracks to publish first; the offer goes to the events' onOfferCreated. */
    suspend fun start(tracks: List<Triple<Boolean, Boolean, MediaSource2>>): LocalPeerConnection

    fun setAudioLevelListener(audioLevelListener: AudioLevelTrack, handle: Long)

    fun connectStreams(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    fun disconnectStreams(streams: List<Triple<Boolean, Boolean, MediaSource2>>)

    fun reconnectStream(mId: String)

    fun startCapture(mediaSource: MediaSource2)

    fun stopCapture(mediaSource: MediaSource2)

    fun setTrackEnabled(mId: String, enabled: Boolean)

    fun switchCamera(onSuccess: (Boolean) -> Unit, onFailure: () -> Unit)

    fun changeCaptureFormat(width: Int, height: Int)

    fun restartIce()

    fun setRemoteAnswer(sdp: String, type: String)

    fun dispose()
}
