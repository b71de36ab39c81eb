/*
 * Captures an ICE gathering state and builds the onIceGatheringChange log line only on invoke;
 * String.valueOf renders a null state as the text null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.PeerConnection;

public final class IceGatheringChangeLog extends Lambda implements Function0 {
    public final PeerConnection.IceGatheringState state;

    public IceGatheringChangeLog(PeerConnection.IceGatheringState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return "onIceGatheringChange:: newState=" + String.valueOf(this.state);
    }
}
