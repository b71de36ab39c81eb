/*
 * Callback object that, when onComplete runs, adds the fixed flag value 71303168 to its publisher
 * through addFlags and returns Unit. PublisherWebRtcObserver wraps it in the publisher's
 * ErrorCallback when it signals an ICE gathering change.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ClearGatheringFlagAction extends Lambda implements CompletionCallback {
    public final VideoRoomPublisher publisher;

    public ClearGatheringFlagAction(VideoRoomPublisher publisher) {
        super(0);
        this.publisher = publisher;
    }

    @Override
    public final Object onComplete() {
        // The value is passed unchanged to addFlags; any bit meaning is defined by
        // VideoRoomPublisher.
        publisher.addFlags(71303168);
        return Unit.INSTANCE;
    }
}
