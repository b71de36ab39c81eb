/*
 * One-argument callback that stores each EventState it receives in the captured mutable state,
 * replacing the previous value, and returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StateUpdater extends Lambda implements Function1 {
    public final MutableState2<EventState> $state;

    public StateUpdater(MutableState2<EventState> state) {
        super(1);
        this.$state = state;
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not an EventState fails the cast before the state is touched.
        EventState value = (EventState) o;
        this.$state.setValue(value);
        return Unit.INSTANCE;
    }
}
