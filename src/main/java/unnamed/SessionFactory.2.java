package unnamed;

public final class SessionFactory extends Lambda implements CompletionCallback {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        // A new helper is built on every call. AppGlobals.appContext must already be set, or this
        // throws.
        return new ViewerDatabaseHelper(AppGlobals.getAppContext());
    }
}
