/*
 * Holds one DataChannel and returns the onDataChannel log line when invoked, using String.valueOf
 * so a null channel prints as null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.DataChannel;

public final class DataChannelLog extends Lambda implements Function0 {
    public final DataChannel channel;

    public DataChannelLog(DataChannel channel) {
        super(0);
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        return "onDataChannel:: dataChannel=" + String.valueOf(this.channel);
    }
}
