/*
 * No-argument lambda that builds, on each invoke, an error text ending with the simple class name
 * of RequestedComponent; callers can reuse the static INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentOrNullErrorMessage extends Lambda implements Function0 {
    public static final ComponentOrNullErrorMessage INSTANCE = new ComponentOrNullErrorMessage();

    public ComponentOrNullErrorMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringConcat.concat("componentOrNull() called for the type=", RequestedComponent.class.getSimpleName());
    }
}
