/*
 * Callback whose onComplete returns, on each call, the negation of isActive on the captured
 * AudioBridge.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NegatedStateCheck extends Lambda implements CompletionCallback {
    public final AudioBridge $state;

    public NegatedStateCheck(AudioBridge audioBridge) {
        super(0);
        this.$state = audioBridge;
    }

    @Override
    public final Object onComplete() {
        return !this.$state.isActive();
    }
}
