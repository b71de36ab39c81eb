/*
 * Composable lambda body that renders the fixed text "Next". When the changed flags masked with 11
 * equal 2 and the holder reports it is skipping, it skips to the group end instead of rendering.
 * It always returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NextButtonBody extends Lambda implements Function2 {
    public static final NextButtonBody INSTANCE = new NextButtonBody();

    public NextButtonBody() {
        super(2);
    }

    @Override
    public final Object invoke(Object holder, Object changed) {
        StateHolder stateHolder = (StateHolder)holder;
        if ((((Number)changed).intValue() & 11) == 2 && stateHolder.isSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            LocalProvider localProvider = CompositionLocals.current;
            TextComposable.render("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, stateHolder, 6, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
