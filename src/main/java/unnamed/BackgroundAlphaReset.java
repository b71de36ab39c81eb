/*
 * A zero-argument Kotlin function object whose onComplete asks its VideoRoomPublisher to update
 * its state with code 32, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BackgroundAlphaReset extends Lambda implements CompletionCallback {
    public final VideoRoomPublisher owner;

    @Override
    public final Object onComplete() {
        this.owner.updateState(32);
        return Unit.INSTANCE;
    }

    public BackgroundAlphaReset(VideoRoomPublisher videoRoomPublisher) {
        super(0);
        this.owner = videoRoomPublisher;
    }
}
