package unnamed;

public final class LazyStateProvider<T> extends pl3<T> {
    /**
     * The callback goes to pl3 unchanged; the second argument is always null.
     */
    public LazyStateProvider(o12<? extends T> completionCallback) {
        super(completionCallback, null);
    }
}
