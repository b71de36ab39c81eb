package unnamed;

public final class SingletonFactory extends it2 implements o12 {
    /**
     * Shared instance; the public constructor still allows separate instances.
     */
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public SingletonFactory() {
        super(0);
    }

    // Creates a new gx3 on every call.
    @Override
    public final Object B() {
        return new gx3();
    }
}
