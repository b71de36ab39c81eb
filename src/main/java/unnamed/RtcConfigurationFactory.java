/*
 * Builds a WebRTC RTCConfiguration from an InitConnectionEvent. ICE servers are added in the order
 * UDP, TCP, STUN, then TURNS, and each only when configured. The transport policy depends on the
 * plugin type, and the SDP semantics come from the session's media mode. The result is logged
 * through a deferred message before it is returned.
 */
package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.webrtc.PeerConnection;

public final class RtcConfigurationFactory {
    public final InitConnectionEvent initConnectionEvent;
    public final SessionHost mediator;
    public final PluginType pluginType;

    public interface Factory {
        RtcConfigurationFactory create(PluginType pluginType);
    }

    public RtcConfigurationFactory(SessionHost sessionHost, PluginType pluginType2, InitConnectionEvent initConnectionEvent2) {
        Intrinsics.checkNotNullParameter(sessionHost, "mediator");
        Intrinsics.checkNotNullParameter(pluginType2, "pluginType");
        Intrinsics.checkNotNullParameter(initConnectionEvent2, "initConnectionEvent");
        this.mediator = sessionHost;
        this.pluginType = pluginType2;
        this.initConnectionEvent = initConnectionEvent2;
    }

    public final PeerConnection.RTCConfiguration createRtcConfiguration(String str) {
        PeerConnection.SdpSemantics sdpSemantics;
        Intrinsics.checkNotNullParameter(str, "callableName");
        ArrayList<PeerConnection.IceServer> arrayList = new ArrayList<>();
        TransportConfig iceServerConfig = this.initConnectionEvent.udp;
        if (iceServerConfig != null) {
            // The UDP and TCP servers carry a username and password.
            arrayList.add(PeerConnection.IceServer.builder(iceServerConfig.url).setUsername(iceServerConfig.username).setPassword(iceServerConfig.password).createIceServer());
        }
        TransportConfig iceServerConfig2 = this.initConnectionEvent.tcp;
        if (iceServerConfig2 != null) {
            arrayList.add(PeerConnection.IceServer.builder(iceServerConfig2.url).setUsername(iceServerConfig2.username).setPassword(iceServerConfig2.password).createIceServer());
        }
        TransportConfig iceServerConfig3 = this.initConnectionEvent.stun;
        if (iceServerConfig3 != null) {
            // STUN gets only its URL and no credentials.
            arrayList.add(PeerConnection.IceServer.builder(iceServerConfig3.url).createIceServer());
        }
        TransportConfig iceServerConfig4 = this.initConnectionEvent.turns;
        if (iceServerConfig4 != null) {
            // TURNS uses credentials and the secure TLS certificate policy.
            arrayList.add(PeerConnection.IceServer.builder(iceServerConfig4.url).setUsername(iceServerConfig4.username).setPassword(iceServerConfig4.password).setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE).createIceServer());
        }
        PeerConnection.RTCConfiguration rTCConfiguration = new PeerConnection.RTCConfiguration(arrayList);
        // Stays ALL unless a policy string below matches a type name.
        PeerConnection.IceTransportsType iceTransportsType = PeerConnection.IceTransportsType.ALL;
        int ordinal = this.pluginType.ordinal();
        // Ordinal 1 reads the video policy, ordinals 0 and 3 read the audio policy, and any other
        // plugin type keeps ALL.
        if (ordinal == 1) {
            String videoTransportPolicy = this.initConnectionEvent.videoTransportPolicy;
            if (videoTransportPolicy != null) {
                PeerConnection.IceTransportsType matched = null;
                for (PeerConnection.IceTransportsType candidate : PeerConnection.IceTransportsType.values()) {
                    // Case-insensitive match: "relay" selects RELAY, while an unknown string
                    // leaves the default in place.
                    if (StringsKt.equals(candidate.name(), videoTransportPolicy, true)) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched != null) {
                    iceTransportsType = matched;
                }
            }
        } else if (ordinal == 0 || ordinal == 3) {
            String audioTransportPolicy = this.initConnectionEvent.audioTransportPolicy;
            if (audioTransportPolicy != null) {
                PeerConnection.IceTransportsType matched = null;
                for (PeerConnection.IceTransportsType candidate : PeerConnection.IceTransportsType.values()) {
                    if (StringsKt.equals(candidate.name(), audioTransportPolicy, true)) {
                        matched = candidate;
                        break;
                    }
                }
                if (matched != null) {
                    iceTransportsType = matched;
                }
            }
        }
        rTCConfiguration.iceTransportsType = iceTransportsType;
        // Ordinal 0 selects Plan B and ordinal 1 selects Unified Plan; any other ordinal throws.
        int i2 = this.mediator.getSession().mediaMode.ordinal();
        if (i2 == 0) {
            sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
        } else if (i2 == 1) {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        rTCConfiguration.sdpSemantics = sdpSemantics;
        // The log text is built by RtcConfigurationLogMessage when that function is invoked.
        CallableLogger.logDebugCallable(this, str, new RtcConfigurationLogMessage(rTCConfiguration));
        return rTCConfiguration;
    }
}
