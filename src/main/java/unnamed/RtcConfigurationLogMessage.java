/*
 * Function0 that renders an RTCConfiguration as one log line. It lists the URLs of every ICE
 * server, flattened into a single list, with the transport type and SDP semantics, in the form
 * "createRtcConfiguration:: rtcConfiguration=RTCConfiguration(iceServers=[...],
 * iceTransportsType=..., sdpSemantics=...)".
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.PeerConnection;

public final class RtcConfigurationLogMessage extends Lambda implements Function0 {
    public final PeerConnection.RTCConfiguration configuration;

    public RtcConfigurationLogMessage(PeerConnection.RTCConfiguration configuration) {
        super(0);
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        PeerConnection.RTCConfiguration configuration = this.configuration;
        // Only the server URLs are logged so that credentials stay out of the log.
        List<String> iceServerUrls = new ArrayList<>();
        for (PeerConnection.IceServer iceServer : configuration.iceServers) {
            iceServerUrls.addAll(iceServer.urls);
        }
        PeerConnection.IceTransportsType iceTransportsType = configuration.iceTransportsType;
        PeerConnection.SdpSemantics sdpSemantics = configuration.sdpSemantics;
        return "createRtcConfiguration:: rtcConfiguration=RTCConfiguration(iceServers=" + iceServerUrls
                + ", iceTransportsType=" + iceTransportsType + ", sdpSemantics=" + sdpSemantics + ")";
    }
}
