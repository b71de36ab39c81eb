package unnamed;

public final class SetFlagAction extends it2 implements q12 {
    public static final SetFlagAction INSTANCE = new SetFlagAction();

    @Override
    public final Object l(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        nk2.f(node, "it");
        // The flag is set before the update request, so the owner sees the node as pending.
        node.pendingUpdate = true;
        NodeOwners.requireOwner(node).requestUpdate();
        return em6.a;
    }

    public SetFlagAction() {
        super(1);
    }
}
