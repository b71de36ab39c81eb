package unnamed;

/**
 * Stateless, so the single INSTANCE is shared; B() always returns mp2.b.
 */
public final class DefaultProviderLambda extends it2 implements o12 {

    public static final DefaultProviderLambda INSTANCE = new DefaultProviderLambda();

    @Override
    public final Object B() {
        mp2 instance = mp2.a;
        return mp2.b;
    }

    public DefaultProviderLambda() {
        super(0);
    }
}
