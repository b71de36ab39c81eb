/*
 * A composable-style two-argument lambda. Unless the composer may skip, it provides the theme's
 * providedValue and renders the captured content under it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper extends Lambda implements Function2 {
    public final Function2<StateHolder, Integer, Unit> $content;
    public final int $flags;

    public ContentWrapper(Function2<? super StateHolder, ? super Integer, Unit> function2, int i) {
        super(2);
        this.$content = (Function2<StateHolder, Integer, Unit>) function2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // (changed & 11) == 2 together with a skipping composer jumps to the group end; e.g.
        // changed 2 skips, while 3 does not.
        if ((((Number) obj2).intValue() & 11) == 2 && stateHolder.isSkipping()) {
            stateHolder.skipToGroupEnd();
        } else {
            // (flags >> 6) & 112 moves the captured flag bits down six places and keeps the 112
            // mask; e.g. 7168 gives 112.
            ValueProvider.provide(((ThemeValues) stateHolder.consume(ThemeLocals.LOCAL_THEME)).providedValue, this.$content, stateHolder, (this.$flags >> 6) & 112);
        }
        return Unit.INSTANCE;
    }
}
