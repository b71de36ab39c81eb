package unnamed;

/**
 * Shared stateless action that resets the node it is given. The node must not be null.
 */
public final class ResetAction extends it2 implements q12 {
    public static final ResetAction INSTANCE = new ResetAction();

    @Override
    public final Object l(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        nk2.f(node, "it");
        node.reset();
        return em6.a;
    }

    public ResetAction() {
        super(1);
    }
}
