/*
 * Callback that runs when turning off the subscriber's video succeeds during a reload. It logs a
 * debug line tagged with the subscriber's class name and identity hash, and returns Unit without
 * changing any state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TurnOffVideoSucceededCallback extends Lambda implements CompletionCallback {
    public final VideoRoomSubscriber this$0;

    public TurnOffVideoSucceededCallback(VideoRoomSubscriber subscriber) {
        super(0);
        this.this$0 = subscriber;
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        FileLogger.Logger2 logger = FileLogger.shared;
        VideoRoomSubscriber subscriber = this.this$0;
        // The message is built and written only under debug logging.
        if (FileLogger.debugEnabled) {
            LogUtils.log(subscriber.getClass().getSimpleName(), "-", System.identityHashCode(subscriber), "Turn off video succeeded during the reload");
            FileLogger.Logger2 logger2 = FileLogger.shared;
        }
        return Unit.INSTANCE;
    }
}
