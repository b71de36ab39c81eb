/*
 * Produces, when onComplete is called, the debug text for a channel state change, using the state
 * captured at construction.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ChannelStateLogMessage extends Lambda implements CompletionCallback {
    public final ConnectionState state;

    public ChannelStateLogMessage(ConnectionState channelState) {
        super(0);
        this.state = channelState;
    }

    @Override
    public final Object onComplete() {
        return "channelStateFlow emitted with newState=" + this.state;
    }
}
