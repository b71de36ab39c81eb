package unnamed;

public final class SemanticsStateLambda extends it2 implements q12 {
    /**
     * It holds no state, so every caller shares this one instance.
     */
    public static final SemanticsStateLambda INSTANCE = new SemanticsStateLambda();

    public SemanticsStateLambda() {
        super(1);
    }

    @Override
    public final Object l(Object semanticsPropertyReceiver) {
        bc5 semanticsPropertyReceiver2 = (bc5) semanticsPropertyReceiver;
        nk2.f(semanticsPropertyReceiver2, "$this$semantics");
        // Sets the property at yb5.a[1] to lk4.e on the receiver.
        yb5.b.a(semanticsPropertyReceiver2, yb5.a[1], lk4.e);
        return em6.a;
    }
}
