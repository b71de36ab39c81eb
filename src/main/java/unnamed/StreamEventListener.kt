package unnamed

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.VideoSink

/**
 * What a member's stream tells the one who shows it: its SDP and ICE, when it connects, closes,
 * is disabled or fails, its first frame and frame size, its media events, and the sink its video
 * goes to. A listener overrides the callbacks it needs; the others do nothing.
 */
abstract class StreamEventListener {
    open fun onLocalDescription(description: SessionDescription) {}
    open fun onRemoteDescription(description: SessionDescription) {}
    open fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {}
    open fun onIceCandidate(iceCandidate: IceCandidate) {}
    open fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {}
    open fun onConnected(md: ZConfStreamMember) {}
    open fun onClosed() {}
    open fun onError(errorState: ErrorState) {}
    open fun onStreamDisabled(md: ZConfStreamMember, reason: String) {}
    open fun onFirstFrameRendered(videoStreamMember: ZConfStreamMember, width: Int, height: Int, aspectRatio: String) {}
    open fun onFrameResolutionChanged(member: ZConfStreamMember, frameWidth: Int, frameHeight: Int, aspectRatio: String) {}
    open fun onMediaEvent(event: RemoteStreamEvent) {}

    /** The sink the member's video is drawn into; null leaves the video undrawn. */
    open fun getVideoSink(md: ZConfStreamMember): VideoSink? = null
}
