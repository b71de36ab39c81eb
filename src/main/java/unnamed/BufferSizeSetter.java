/*
 * Deferred action that sets the video room publisher's buffer size each time it is invoked.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BufferSizeSetter extends Lambda implements Function0 {
    public final VideoRoomPublisher publisher;

    public BufferSizeSetter(VideoRoomPublisher videoRoomPublisher) {
        super(0);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Object invoke() {
        // 131072 is 128 × 1024, which is 2 to the 17th power.
        this.publisher.setBufferSize(131072);
        return Unit.INSTANCE;
    }
}
