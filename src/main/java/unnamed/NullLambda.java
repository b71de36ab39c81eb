/*
 * Zero-argument callback whose only result is null; INSTANCE is the shared instance.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements CompletionCallback {
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Object onComplete() {
        return null;
    }

    public NullLambda() {
        super(0);
    }
}
