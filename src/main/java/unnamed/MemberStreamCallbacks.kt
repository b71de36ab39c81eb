/*
 * Turns the callbacks of a member's stream into StreamState updates and StreamEventListener calls.
 * Three private helpers (connected, failed and closed) each set stateFlow first and then tell
 * streamRequest. connectionChanged forwards every peer state and maps CONNECTED, FAILED and CLOSED
 * onto those helpers. The publisher and subscriber objects share the same stateFlow and listener,
 * so whichever one the stream uses drives a single state. ICE candidates, SDP and video-sink
 * requests pass straight through to streamRequest without touching the state.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoSink

/**
 * The listeners a member's stream hands to its publisher or subscriber: they keep the stream's
 * state (connected, failed with its reason, stopped) and pass each event on to the one who shows
 * the stream.
 */
class MemberStreamCallbacks(
    private val streamRequest: StreamEventListener,
    private val stateFlow: MutableStateFlow<StreamState>,
    private val member: ZConfStreamMember,
) {
    /**
     * The state is set before the listener runs, so a listener that reads stateFlow inside
     * onConnected already sees Connected.
     */
    private fun connected() {
        stateFlow.value = StreamState.Connected
        streamRequest.onConnected(member)
    }

    /**
     * The cause can be a peer state, an error code, a signalling event or a reason string. It is
     * null for peer errors. The message is stored in the state, wrapped in StreamInfo, and is also
     * sent with the cause in ErrorState.WithCause.
     */
    private fun failed(message: String?, cause: Any?) {
        stateFlow.value = StreamState.Streaming(StreamInfo(message))
        streamRequest.onError(ErrorState.WithCause(cause, message))
    }

    private fun closed() {
        stateFlow.value = StreamState.Stopped
        streamRequest.onClosed()
    }

    /**
     * The raw state goes to the listener before any mapping. For example, FAILED gives
     * onConnectionChange(FAILED), then the "Peer connection failed." state, then onError with
     * FAILED as its cause. NEW, CONNECTING and DISCONNECTED reach only the listener and leave
     * stateFlow unchanged.
     */
    private fun connectionChanged(state: PeerConnection.PeerConnectionState) {
        streamRequest.onConnectionChange(state)
        when (state) {
            PeerConnection.PeerConnectionState.CONNECTED -> connected()
            PeerConnection.PeerConnectionState.FAILED -> failed("Peer connection failed.", state)
            PeerConnection.PeerConnectionState.CLOSED -> closed()
            else -> {}
        }
    }

    val publisherCallbacks: WebRtcEventListener = object : WebRtcEventListener, PublisherErrorListener {
        // A publisher's stream is connected once the media server has it (WEBRTC_UP, onPeerReady): its own
        // peer may connect first, and until then the publisher takes no mute or unmute (isStreamReady).
        override fun onConnectionChange(conState: PeerConnection.PeerConnectionState) =
            if (conState == PeerConnection.PeerConnectionState.CONNECTED) streamRequest.onConnectionChange(conState)
            else connectionChanged(conState)
        override fun onIceCandidate(candidate: IceCandidate) = streamRequest.onIceCandidate(candidate)
        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) = streamRequest.onIceConnectionChange(state)
        // The error message becomes the failure's message and the numeric code its cause.
        override fun onStreamFailure(publisher: PublisherCallbacks, streamId: Int, errorCode: Int, errorMsg: String) =
            failed(errorMsg, errorCode)
        override fun createPeer(publisher: PublisherCallbacks): VideoSink? = streamRequest.getVideoSink(member)
        override fun onRemoteEvent(event: RemoteStreamEvent) = streamRequest.onMediaEvent(event)
        override fun onPeerClosed(publisher: PublisherCallbacks) = closed()
        override fun onPeerError(publisher: PublisherCallbacks, description: String) = failed(description, null)
        override fun onPeerReady() = connected()
        override fun onLocalSdp(sdp: SessionDescription) = streamRequest.onLocalDescription(sdp)
        override fun onRemoteSdp(sdp: SessionDescription) = streamRequest.onRemoteDescription(sdp)
        // Every signalling event counts as a failure. An ErrorInfo lends its message; for any
        // other event the message is null and the event itself is the cause.
        override fun onSignalingEvent(eventData: SignalingEvent) = failed((eventData as? ErrorInfo)?.message, eventData)
        override fun onFailure(message: String?, reason: String?) = failed(message, reason)
    }

    /**
     * Unlike the publisher, the subscriber hands every connection change, including CONNECTED, to
     * connectionChanged, so a connected peer marks the stream connected at once. A newly created
     * peer resets the state to Idle.
     */
    val subscriberCallbacks: PeerConnectionObserver = object : PeerConnectionObserver, PublisherErrorListener {
        override fun onPeerCreated(peerConnection: RoomSubscriber) {
            stateFlow.value = StreamState.Idle
        }
        override fun onRemoteStreamConfigured(peerConnection: RoomSubscriber, forRemoteAudio: Int, forRemoteVideo: Int, simulcastRid: String?) =
            DebugLogger.log(this) { "onRemoteStreamConfigured :: audio=$forRemoteAudio, video=$forRemoteVideo, rid=$simulcastRid" }
        override fun onTrackReceived(itemInfo: ItemInfo) = failed(itemInfo.toString(), itemInfo)
        override fun onLocalOffer(sessionDescription: SessionDescription) = streamRequest.onLocalDescription(sessionDescription)
        // An offer and an answer both reach the listener the same way, as the local description.
        override fun onLocalAnswer(sessionDescription: SessionDescription) = streamRequest.onLocalDescription(sessionDescription)
        override fun onPeerClosed() = closed()
        override fun createVideoSink(peerConnection: RoomSubscriber): VideoSink? = streamRequest.getVideoSink(member)
        override fun onConnectionChange(peerConnectionState: PeerConnection.PeerConnectionState) = connectionChanged(peerConnectionState)
        override fun onIceCandidate(iceCandidate: IceCandidate) = streamRequest.onIceCandidate(iceCandidate)
        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) =
            streamRequest.onIceConnectionChange(iceConnectionState)
        override fun onDataMessage(peerConnection: RoomSubscriber, message: String) =
            DebugLogger.log(this) { "onDataMessage :: $message" }
        override fun onFailure(message: String?, reason: String?) = failed(message, reason)
    }
}
