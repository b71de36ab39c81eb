/*
 * No-argument Kotlin lambda that returns a boxed Boolean: true when the captured AudioBridge's
 * activeSessionCount is above zero.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveSessionPredicate extends Lambda implements Function0 {
    public final AudioBridge this$0;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.this$0.activeSessionCount > 0L);
    }

    public ActiveSessionPredicate(AudioBridge audioBridge) {
        super(0);
        this.this$0 = audioBridge;
    }
}
