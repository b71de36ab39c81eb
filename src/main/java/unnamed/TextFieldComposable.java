package unnamed;

public final class TextFieldComposable extends it2 implements e22 {
    public static final TextFieldComposable INSTANCE = new TextFieldComposable();

    public TextFieldComposable() {
        super(2);
    }

    @Override
    public final Object m0(Object holder, Object num) {
        hm0 stateHolder = (hm0) holder;
        // The started dialog is emitted unless the flags masked by 11 are exactly 2 and t()
        // returns true; that case calls A().
        if ((((Number) num).intValue() & 11) != 2 || !stateHolder.t()) {
            tz3 mainDispatcher = tm0.a;
            FocusModeKt.FocusModeStartedDialog(new FocusModeStartedContinuation(null), stateHolder, 8);
        } else {
            stateHolder.A();
        }
        return em6.a;
    }
}
