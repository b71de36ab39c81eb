package unnamed;

/**
 * Shared zero-arity callback that always returns null; use INSTANCE.
 */
public final class NullLambda extends LambdaBase implements CompletionCallback {
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Object onComplete() {
        return null;
    }

    public NullLambda() {
        super(0);
    }
}
