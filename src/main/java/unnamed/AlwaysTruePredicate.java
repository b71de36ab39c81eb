/*
 * A one-argument function, kept as a single shared instance, that takes any PointerInputChange and
 * answers true. Callers use it as a predicate that rejects nothing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTruePredicate extends ArityLambda implements Function1 {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    public AlwaysTruePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast runs before the check. A null argument therefore reaches checkNotNull and
        // throws instead of answering true.
        Intrinsics.checkNotNull((PointerInputChange) o, "it");
        return Boolean.TRUE;
    }
}
