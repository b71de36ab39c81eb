/*
 * Stateless callback that sets pendingUpdate on an AdapterNode and then calls requestUpdate on the
 * owner returned by NodeOwners.requireOwner. The flag is set first, so it is already true when the
 * request is made.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetFlagAction extends Lambda implements Function1 {
    public static final SetFlagAction INSTANCE = new SetFlagAction();

    @Override
    public final Object invoke(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        Intrinsics.checkNotNullParameter(node, "it");
        node.pendingUpdate = true;
        NodeOwners.requireOwner(node).requestUpdate();
        return Unit.INSTANCE;
    }

    public SetFlagAction() {
        super(1);
    }
}
