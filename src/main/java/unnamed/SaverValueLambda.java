package unnamed;

public final class SaverValueLambda extends it2<Object> implements q12<Object, Object> {
    public static final SaverValueLambda INSTANCE = new SaverValueLambda();

    public SaverValueLambda() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        nk2.f(obj, "it");
        return obj;
    }
}
