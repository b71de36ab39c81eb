/*
 * Composable wrapper that runs the current content function from a state holder unless the
 * composer can skip the group.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper2 extends Lambda implements Function2 {
    public final ActionResult<Function2<StateHolder, Integer, Unit>> content;

    public ContentWrapper2(ActionResult<? extends Function2<? super StateHolder, ? super Integer, Unit>> actionResult) {
        super(2);
        this.content = (ActionResult<Function2<StateHolder, Integer, Unit>>) (ActionResult) actionResult;
    }

    @Override
    public final Object invoke(Object composerArg, Object intValue) {
        StateHolder composer = (StateHolder) composerArg;
        // Masking with 11 and comparing to 2 picks the skip case: flags 2 with a skipping composer
        // skip to the group end, while flags 3, or any composer not skipping, run the content with
        // 0.
        if ((((Number) intValue).intValue() & 11) != 2 || !composer.getSkipping()) {
            TraceSection section = Trace.current;
            this.content.getValue().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
