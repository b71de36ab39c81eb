/*
 * Declares only the contract between a peer connection and its owner, with no behaviour of its
 * own. Its suspend members are lookups the connection awaits, and every one of them may return
 * null; its Unit members are notifications. The remote stream notifications and getRemoteVideoSink
 * name a stream by a handle, a feed id and a mid string.
 */
package unnamed

import android.content.Intent
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoSink
import unnamed.AudioLevelTrack
import unnamed.AudioLevelTrack as RemoteTrack
import unnamed.ConnectionState
import unnamed.ConnectionState as PeerState
import unnamed.DeviceError as CaptureError
import unnamed.CapturerError as CaptureFailure
import unnamed.Stream as AvSubscriber
import unnamed.TrackRequest as TrackState

/**
 * What a member's peer connection asks its owner and tells it: the offer it made (with its tracks),
 * its descriptions, its capture and its ICE states, and for a remote member the streams it gets.
 */
interface PeerConnectionEvents {
    /**
     * RemoteTrack in getRemoteTrack is this same AudioLevelTrack type under an import alias, and
     * both pair it with a Long.
     */
    suspend fun getAudioLevelListener(listenerHandle: Long): Pair<AudioLevelTrack, Long>?

    fun onOfferCreated(sessionDescription: SessionDescription, tracks: List<TrackState>)

    fun onLocalDescriptionSet(description: SessionDescription)

    fun onCaptureEnded()

    fun onCaptureStarted(mediaSource: MediaSource2)

    /**
     * CaptureError is the imported DeviceError; onSourceFailure takes CapturerError instead,
     * aliased as CaptureFailure.
     */
    fun onSourceError(mediaSource: MediaSource2, error: CaptureError)

    /**
     * PeerState is ConnectionState imported under another name.
     */
    fun onPeerStateChanged(state: PeerState)

    fun onSourceFailure(mediaSource: MediaSource2, failure: CaptureFailure)

    /**
     * Width, height and fps come as plain Ints, as in onRemoteVideoFormatChanged for remote
     * streams.
     */
    fun onVideoFormatChanged(mediaSource: MediaSource2, width: Int, height: Int, fps: Int)

    fun getPreferredWidth(): Int

    suspend fun getScreenCaptureIntent(): Intent?

    fun getPreferredHeight(): Int

    suspend fun getVideoSink(mediaSource: MediaSource2): VideoSink?

    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onIceConnectionChange(newState: PeerConnection.IceConnectionState)

    fun onIceGatheringChange(newState: PeerConnection.IceGatheringState)

    suspend fun getStreamName(): String?

    fun getRemoteTrack(): Pair<RemoteTrack, Long>?

    fun onRemoteVideoFormatChanged(handle: Long, feedId: Long, feedMId: String, width: Int, height: Int, fps: Int)

    /**
     * AvSubscriber is the Stream type under an import alias.
     */
    suspend fun findStream(mId: String): AvSubscriber?

    fun onRemoteDescriptionSet(description: SessionDescription)

    fun onRemoteStreamRemoved(handle: Long, feedId: Long, feedMId: String)

    fun isLocal(): Boolean

    fun onAnswerCreated(description: SessionDescription)

    suspend fun getRemoteVideoSink(handle: Long, feedId: Long, mId: String): VideoSink?

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    fun onRemoteSourceError(handle: Long, feedId: Long, feedMId: String, error: CaptureError)
}
