package unnamed;

/**
 * Shared stateless action that disposes the node it is given. The node must not be null.
 */
public final class DisposeAction extends it2 implements q12 {
    public static final DisposeAction INSTANCE = new DisposeAction();

    @Override
    public final Object l(Object obj) {
        AdapterNode node = (AdapterNode) obj;
        nk2.f(node, "it");
        node.dispose();
        return em6.a;
    }

    public DisposeAction() {
        super(1);
    }
}
