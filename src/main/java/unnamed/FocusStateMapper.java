/*
 * Maps every focus direction to the same FocusTarget.defaultTarget, and one shared INSTANCE serves
 * all callers; the argument is only cast, so a value that is not a FocusDirection throws
 * ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusStateMapper extends Lambda implements Function1 {

    public static final FocusStateMapper INSTANCE = new FocusStateMapper();

    public FocusStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        int direction = ((FocusDirection) o).value;
        FocusTarget.Companion unused = FocusTarget.companion;
        return FocusTarget.defaultTarget;
    }
}
