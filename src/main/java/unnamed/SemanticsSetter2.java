package unnamed;

public final class SemanticsSetter2 extends it2 implements q12 {
    public final boolean $enabled;

    public SemanticsSetter2(boolean z) {
        super(1);
        this.$enabled = z;
    }

    @Override
    public final Object l(Object o) {
        bc5 receiver = (bc5) o;
        nk2.f(receiver, "$this$semantics");
        boolean z = this.$enabled;
        cr2<Object>[] properties = yb5.a;
        // Writes $enabled through yb5.m under key yb5.a[12].
        yb5.m.a(receiver, yb5.a[12], z);
        return em6.a;
    }
}
