package unnamed;

public final class NoOpLambda extends it2 implements o12 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    /**
     * Has no effect and always returns em6.a.
     */
    @Override
    public final Object B() {
        return em6.a;
    }
}
