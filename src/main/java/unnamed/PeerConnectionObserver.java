/*
 * Callbacks that a peer connection reports to its owner: creation and closing, remote stream
 * setup, local offers and answers, ICE and connection state changes, received tracks and data
 * messages.
 */
package unnamed;

import org.webrtc.VideoSink;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public interface PeerConnectionObserver extends PeerListener {

    void onPeerCreated(RoomSubscriber peerConnection);

    void onRemoteStreamConfigured(RoomSubscriber peerConnection, int forRemoteAudio, int forRemoteVideo, String simulcastRid);

    void onTrackReceived(ItemInfo itemInfo);

    void onLocalOffer(SessionDescription sessionDescription);

    void onLocalAnswer(SessionDescription sessionDescription);

    void onPeerClosed();

    /**
     * This is the only method that returns a value; the implementer supplies the VideoSink for the
     * given subscriber.
     */
    VideoSink createVideoSink(RoomSubscriber peerConnection);

    void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState);

    void onIceCandidate(IceCandidate iceCandidate);

    void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

    void onDataMessage(RoomSubscriber peerConnection, String message);

}
