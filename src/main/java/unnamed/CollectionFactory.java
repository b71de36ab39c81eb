package unnamed;

/**
 * Each onComplete returns a new PublishSubject. One shared instance is exposed as INSTANCE.
 */
public final class CollectionFactory extends LambdaBase implements CompletionCallback {
    public static final CollectionFactory INSTANCE;

    @Override
    public final Object onComplete() {
        return new PublishSubject<>();
    }

    public CollectionFactory() {
        super(0);
    }

    static {
        INSTANCE = new CollectionFactory();
    }

}
