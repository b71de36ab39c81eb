/*
 * Captures the standardized ICE connection state and builds its log line only on invoke;
 * String.valueOf renders a null state as the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class StandardizedIceConnectionLog extends Lambda implements Function0 {
    public final PeerConnection.IceConnectionState state;

    public StandardizedIceConnectionLog(PeerConnection.IceConnectionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onStandardizedIceConnectionChange:: newState=" + String.valueOf(this.state);
    }
}
