/*
 * Captures an ICE connection state and builds the onIceConnectionChange log line only on invoke;
 * String.valueOf renders a null state as the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class IceConnectionChangeLog extends Lambda implements Function0 {
    public final PeerConnection.IceConnectionState state;

    public IceConnectionChangeLog(PeerConnection.IceConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onIceConnectionChange:: newState=" + String.valueOf(this.state);
    }
}
