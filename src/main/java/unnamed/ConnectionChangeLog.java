/*
 * Captures a peer connection state and builds the onConnectionChange log line only when invoke is
 * called; String.valueOf renders a null state as the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class ConnectionChangeLog extends Lambda implements Function0 {
    public final PeerConnection.PeerConnectionState state;

    public ConnectionChangeLog(PeerConnection.PeerConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onConnectionChange:: newState=" + String.valueOf(this.state);
    }
}
