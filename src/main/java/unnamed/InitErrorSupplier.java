package unnamed;

public final class InitErrorSupplier extends it2 implements o12 {
    public static final InitErrorSupplier INSTANCE = new InitErrorSupplier();

    public InitErrorSupplier() {
        super(0);
    }

    /**
     * Always returns the same fixed string. The class holds no state, so INSTANCE can be shared.
     */
    @Override
    public final Object B() {
        return "INIT_DUMMY_PLUGIN_ERROR";
    }
}
