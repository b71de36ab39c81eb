/*
 * Captures a signaling state and builds the onSignalingChange log line only on invoke;
 * String.valueOf renders a null state as the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class SignalingChangeLog extends Lambda implements Function0 {
    public final PeerConnection.SignalingState state;

    public SignalingChangeLog(PeerConnection.SignalingState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onSignalingChange:: newState=" + String.valueOf(this.state);
    }
}
