/*
 * Adapts a completion callback that returns Unit into a zero-argument lambda: onComplete runs the
 * wrapped callback and then returns Boolean.TRUE.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BooleanEffectWrapper extends Lambda implements CompletionCallback {
    public final CompletionCallback<Unit> $effect;

    public BooleanEffectWrapper(CompletionCallback<Unit> completionCallback) {
        super(0);
        this.$effect = completionCallback;
    }

    @Override
    public final Object onComplete() {
        this.$effect.onComplete();
        return Boolean.TRUE;
    }
}
