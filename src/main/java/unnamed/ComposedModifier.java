package unnamed;

public final class ComposedModifier extends it2 implements g22 {
    public final q12<wt2, em6> content;

    @Override
    public final Object J(Object obj, Object obj2, Object obj3) {
        ol3 granularly = (ol3) obj;
        hm0 composer = (hm0) obj2;
        oh1.a(((Number) obj3), granularly, "$this$composed", composer, 1176407768);
        q12<wt2, em6> function1 = this.content;
        composer.e(1157296644);
        boolean changed = composer.O(function1);
        Object remembered = composer.f();
        // A new lw1 is built only when function1 changed or the slot holds hm0.a.b; otherwise the
        // remembered instance is returned unchanged.
        if (changed || remembered == hm0.a.b) {
            remembered = new lw1(function1);
            composer.G(remembered);
        }
        composer.K();
        lw1 contentModifier = (lw1) remembered;
        composer.K();
        return contentModifier;
    }

    public ComposedModifier(q12<? super wt2, em6> function1) {
        super(3);
        this.content = (q12<wt2, em6>) function1;
    }
}
