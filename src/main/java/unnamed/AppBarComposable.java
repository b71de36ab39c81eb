package unnamed;

public final class AppBarComposable extends it2 implements e22 {
    public static final AppBarComposable INSTANCE = new AppBarComposable();

    public AppBarComposable() {
        super(2);
    }

    @Override
    public final Object m0(Object holder, Object num) {
        hm0 stateHolder = (hm0) holder;
        // The title is drawn unless the flags masked by 11 equal 2 and t() is true; only then does
        // A() run instead.
        if ((((Number) num).intValue() & 11) != 2 || !stateHolder.t()) {
            FocusModeKt.FocusModeTitle(n31.E(bn5.g(ol3.a.o), 16, 8), lx1.K(12), stateHolder, 54);
        } else {
            stateHolder.A();
        }
        return em6.a;
    }
}
