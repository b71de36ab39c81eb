/*
 * Adapts a VideoFeedListener to the AudioLevelTrack callback by passing each onAudioLevel value to
 * the target's setAudioLevel. Equality and hashing use the function reference built by provide(),
 * so two adapters are compared by the method they forward to.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AudioLevelAdapter implements AudioLevelTrack, ValueProvider5 {

    public final VideoFeedListener target;

    public AudioLevelAdapter(VideoFeedListener target) {
        this.target = target;
    }

    @Override
    public final kotlin.Function<?> provide() {
        return new FunctionReferenceImpl(1, this.target, VideoFeedListener.class, "setAudioLevel", "setAudioLevel(F)V", 0);
    }

    @Override
    public final void onAudioLevel(float f) {
        this.target.setAudioLevel(f);
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both interfaces before the two references are compared.
        if (!(obj instanceof AudioLevelTrack)) {
            return false;
        }
        if (!(obj instanceof ValueProvider5)) {
            return false;
        }
        return Intrinsics.areEqual(provide(), ((ValueProvider5) obj).provide());
    }

    @Override
    public final int hashCode() {
        return provide().hashCode();
    }
}
