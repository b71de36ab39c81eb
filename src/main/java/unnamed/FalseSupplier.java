package unnamed;

/**
 * Shared instance that always returns Boolean.FALSE.
 */
public final class FalseSupplier extends LambdaBase implements CompletionCallback {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return Boolean.FALSE;
    }
}
