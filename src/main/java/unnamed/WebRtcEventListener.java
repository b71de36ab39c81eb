/*
 * Callback interface for a WebRTC peer. It covers connection and ICE state, candidates, local and
 * remote SDP, signaling and remote stream events, and per-publisher peer creation, closing, errors
 * and stream failures. Only onFrameRendered has a default, an empty body, so implementers may
 * leave it out.
 */
package unnamed;

import org.webrtc.VideoSink;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public interface WebRtcEventListener extends PeerListener {

    void onConnectionChange(PeerConnection.PeerConnectionState conState);

    void onIceCandidate(IceCandidate candidate);

    void onIceConnectionChange(PeerConnection.IceConnectionState state);

    void onStreamFailure(PublisherCallbacks publisher, int streamId, int errorCode, String errorMsg);

    default void onFrameRendered(PublisherCallbacks publisher, int width, int height, String ratio) {
    }

    /**
     * Returns the VideoSink to use for the given publisher.
     */
    VideoSink createPeer(PublisherCallbacks publisher);

    void onRemoteEvent(RemoteStreamEvent event);

    void onPeerClosed(PublisherCallbacks publisher);

    void onPeerError(PublisherCallbacks publisher, String description);

    void onPeerReady();

    void onLocalSdp(SessionDescription sdp);

    void onRemoteSdp(SessionDescription sdp);

    void onSignalingEvent(SignalingEvent eventData);
}
