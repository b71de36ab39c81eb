package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that pauses the given playback control each time it completes.
 */
public final class UnitInvokeLambda extends Lambda implements CompletionCallback {
    public final PlaybackControl callback;

    public UnitInvokeLambda(PlaybackControl playbackControl) {
        super(0);
        this.callback = playbackControl;
    }

    @Override
    public final Object onComplete() {
        this.callback.pause();
        return Unit.INSTANCE;
    }
}
