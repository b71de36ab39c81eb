/*
 * Callback object that, when onComplete runs, adds the fixed flag value 67108864 to its publisher
 * through addFlags and returns Unit. PublisherWebRtcObserver wraps it in the publisher's
 * ErrorCallback when it sends a local ICE candidate.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearIceFlagAction extends Lambda implements CompletionCallback {
    public final VideoRoomPublisher publisher;

    public ClearIceFlagAction(VideoRoomPublisher publisher) {
        super(0);
        this.publisher = publisher;
    }

    @Override
    public final Object onComplete() {
        publisher.addFlags(67108864);
        return Unit.INSTANCE;
    }
}
