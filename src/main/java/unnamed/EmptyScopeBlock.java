/*
 * Shared no-op lambda over a ScopeReceiver. invoke only checks that the receiver is non-null and
 * returns Unit, so it can fill a place where a one-argument block of this shape is needed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyScopeBlock extends Lambda implements Function1 {
    public static final EmptyScopeBlock INSTANCE = new EmptyScopeBlock();

    public EmptyScopeBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ScopeReceiver) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
