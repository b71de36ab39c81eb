/*
 * Callback that runs when muting the subscriber's audio fails during a reload. It writes one debug
 * line tagged with the subscriber's class name and identity hash, changes no state, and returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MuteAudioFailedCallback extends Lambda implements CompletionCallback {
    public final VideoRoomSubscriber this$0;

    public MuteAudioFailedCallback(VideoRoomSubscriber subscriber) {
        super(0);
        this.this$0 = subscriber;
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        FileLogger.Logger2 logger = FileLogger.shared;
        VideoRoomSubscriber subscriber = this.this$0;
        // With debug logging off nothing is written, and the call only returns Unit.
        if (FileLogger.debugEnabled) {
            LogUtils.log(subscriber.getClass().getSimpleName(), "-", System.identityHashCode(subscriber), "Mute audio failed during the reload");
            FileLogger.Logger2 logger2 = FileLogger.shared;
        }
        return Unit.INSTANCE;
    }
}
