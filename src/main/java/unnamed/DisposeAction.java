/*
 * Stateless callback that casts its argument to AdapterNode, rejects null and calls dispose on it.
 * It captures nothing, so the single INSTANCE is shared by all callers.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisposeAction extends Lambda implements Function1 {
    public static final DisposeAction INSTANCE = new DisposeAction();

    @Override
    public final Object invoke(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        node.dispose();
        return Unit.INSTANCE;
    }

    public DisposeAction() {
        super(1);
    }
}
