/*
 * Shared stateless function that maps a focus direction to a state value; ConfigState uses it as
 * its default mapper.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateMapper extends Lambda implements Function1 {
    public static final DefaultStateMapper INSTANCE = new DefaultStateMapper();

    public DefaultStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object direction) {
        // Every direction gives StateValue.DEFAULT, and an argument that is not a FocusDirection
        // throws ClassCastException.
        int value = ((FocusDirection) direction).value;
        StateValue.Companion companion = StateValue.Companion;
        return StateValue.DEFAULT;
    }
}
