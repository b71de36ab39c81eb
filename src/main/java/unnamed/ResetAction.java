/*
 * Stateless callback that casts its argument to AdapterNode, rejects null and calls reset on it.
 * It differs from DisposeAction only in the method it invokes.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function1 {
    public static final ResetAction INSTANCE = new ResetAction();

    @Override
    public final Object invoke(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        node.reset();
        return Unit.INSTANCE;
    }

    public ResetAction() {
        super(1);
    }
}
