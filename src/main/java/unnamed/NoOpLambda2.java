/*
 * Shared do-nothing callback meant to be reused through INSTANCE rather than allocated again. The
 * 2 passed to Lambda is the arity of invoke.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Callback that ignores both arguments and always returns Unit.INSTANCE.
 */
public final class NoOpLambda2 extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public static final NoOpLambda2 INSTANCE = new NoOpLambda2();

    public NoOpLambda2() {
        super(2);
    }

    @Override
    public final Unit invoke(Integer num, String str) {
        return Unit.INSTANCE;
    }
}
