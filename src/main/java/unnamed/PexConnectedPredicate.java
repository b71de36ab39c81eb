/*
 * A single shared, stateless one-argument function. It maps a connection state to Boolean true
 * only when that state is PEX_CONNECTED, and to false for every other state.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PexConnectedPredicate extends Lambda implements UnaryFunction {
    public static final PexConnectedPredicate INSTANCE;

    static {
        PexConnectedPredicate pexConnectedPredicate = new PexConnectedPredicate();
        INSTANCE = pexConnectedPredicate;
    }

    public PexConnectedPredicate() {
        super(1);
    }

    @Override
    public final Object apply(Object obj) {
        PexConnectionState state = (PexConnectionState) obj;
        // A null state throws here rather than yielding false.
        Intrinsics.checkNotNullParameter(state, "it");
        return Boolean.valueOf(state == PexConnectionState.PEX_CONNECTED);
    }
}
