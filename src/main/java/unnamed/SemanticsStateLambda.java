/*
 * Stateless one-argument function shared as INSTANCE. It takes a bc5 receiver, rejects null, and
 * calls yb5.b.a with the receiver, the element yb5.a[1] and lk4.e.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticsStateLambda extends Lambda implements Function1 {
    public static final SemanticsStateLambda INSTANCE = new SemanticsStateLambda();

    public SemanticsStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object semanticsPropertyReceiver) {
        bc5 semanticsPropertyReceiver2 = (bc5) semanticsPropertyReceiver;
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver2, "$this$semantics");
        yb5.b.a(semanticsPropertyReceiver2, yb5.a[1], lk4.e);
        return Unit.INSTANCE;
    }
}
