/*
 * Supplier that creates a new ZConfComponentHolder on every get; Holder keeps one shared factory
 * instance.
 */
package unnamed;

public final class ProviderFactory2 implements Supplier {

    @Override
    public final Object get() {
        return new ZConfComponentHolder<>();
    }

    public static final class Holder {
        public static final ProviderFactory2 INSTANCE = new ProviderFactory2();

    }
}
