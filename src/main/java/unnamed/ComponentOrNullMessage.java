/*
 * No-argument callback that builds a message reporting a componentOrNull() call, naming
 * ComponentType by its simple class name.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class ComponentOrNullMessage extends Lambda implements CompletionCallback {

    public static final ComponentOrNullMessage INSTANCE = new ComponentOrNullMessage();

    @Override
    public final Object onComplete() {
        return "componentOrNull() called for the type=" + ComponentType.class.getSimpleName();
    }

    public ComponentOrNullMessage() {
        super(0);
    }
}
