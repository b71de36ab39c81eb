/*
 * Zero-argument lambda whose onComplete returns the UpdateListener passed to its constructor, the
 * same reference on every call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider3 extends Lambda implements CompletionCallback {

    public final UpdateListener value;

    public ValueProvider3(UpdateListener value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object onComplete() {
        return value;
    }
}
