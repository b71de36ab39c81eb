package unnamed;

public final class LazyHolder2 {
    /**
     * Created from NullLambda, whose onComplete always returns null.
     */
    public static final LazyStateProvider<ProvidedValue> instance = CursorUtil.create(NullLambda.INSTANCE);
}
