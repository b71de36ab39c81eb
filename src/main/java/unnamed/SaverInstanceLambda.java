package unnamed;

public final class SaverInstanceLambda extends it2 implements e22 {
    public static final SaverInstanceLambda INSTANCE = new SaverInstanceLambda();

    public SaverInstanceLambda() {
        super(2);
    }

    @Override
    public final Object m0(Object scope, Object value) {
        nk2.f((g65) scope, "$this$Saver");
        return value;
    }
}
