/*
 * Shared zero-argument CompletionCallback, exposed as INSTANCE, whose onComplete does nothing and
 * returns null.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements CompletionCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return null;
    }
}
