/*
 * Shared content block that draws nothing. When the second argument masked with 11 equals 2 and
 * getShouldExecute is true, it skips to the group end; otherwise it only reads the tracing marker.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class NoOpContentLambda extends Lambda implements Function2<StateHolder, Integer, Unit> {
    public static final NoOpContentLambda INSTANCE = new NoOpContentLambda();

    public NoOpContentLambda() {
        super(2);
    }

    @Override
    public final Unit invoke(StateHolder stateHolder, Integer num) {
        StateHolder stateHolder2 = stateHolder;
        if ((num.intValue() & 11) == 2 && stateHolder2.getShouldExecute()) {
            stateHolder2.skipToGroupEnd();
        } else {
            Marker marker = CompositionTracing.marker;
        }
        return Unit.INSTANCE;
    }
}
