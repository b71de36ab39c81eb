/*
 * Completion callback that removes key from the state's keyStore when shouldClear is set and
 * otherwise does nothing; it returns Unit either way.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ClearKeyLambda extends Lambda implements CompletionCallback {
    public final boolean shouldClear;
    public final StartStopState state;
    public final String key;

    public ClearKeyLambda(boolean z, StartStopState startStopState, String str) {
        super(0);
        this.shouldClear = z;
        this.state = startStopState;
        this.key = str;
    }

    @Override
    public final Object onComplete() {
        if (this.shouldClear) {
            StartStopState state = this.state;
            String key = this.key;
            // These null checks run only on the clearing path, so a null state or key fails only
            // when shouldClear is true.
            Objects.requireNonNull(state);
            Intrinsics.checkNotNullParameter(key, "key");
            state.keyStore.remove(key);
        }
        return Unit.INSTANCE;
    }
}
