/*
 * Singleton subscription that is always empty and never yields items. error() hands it to the
 * observer through onSubscribe before delivering the error, so the observer sees onSubscribe
 * before onError.
 */
package unnamed;

public enum EmptySubscription implements FusedQueueSubscription<Object> {
    INSTANCE;

    public static void error(Throwable e, EventObserver<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clear() {}

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public void request(long n) {
        // Request counts are still validated even though nothing will ever be emitted.
        RequestValidator.validate(n);
    }

    @Override
    public int requestFusion(int mode) {
        // Grants mode 2 only when it is requested.
        return mode & 2;
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
