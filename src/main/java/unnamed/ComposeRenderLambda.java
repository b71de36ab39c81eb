/*
 * Two-argument composable body that either renders the item at index through owner.d or calls
 * state.A() instead.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeRenderLambda extends Lambda implements Function2 {
    public final sv2 owner;
    public final int index;

    public ComposeRenderLambda(sv2 owner, int index) {
        super(2);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        hm0 state = (hm0) composer;
        // Keeps bits 0, 1 and 3 of changed. For example, changed = 2 gives 2, so rendering is
        // skipped when state.t() is true. changed = 3 gives 3, so owner.d always runs.
        int flags = (((Number) changed).intValue() & 0xB);
        if (flags != 2 || !state.t()) {
            tz3 trace = tm0.a;
            owner.d(index, state, 0);
        } else {
            state.A();
        }
        return Unit.INSTANCE;
    }
}
