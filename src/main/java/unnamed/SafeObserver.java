/*
 * Wraps a single-value observer so that a failure in the on-subscribe consumer becomes an error
 * for downstream instead of escaping. onSubscribe runs the consumer first. If it throws, the
 * upstream disposable is disposed, downstream gets an empty disposable and then the error, and the
 * wrapper is marked terminated. After that, onSuccess calls are dropped and further errors go to
 * RxJavaPlugins.
 */
package unnamed;

public final class SafeObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;
    public boolean terminated;
    public final Consumer<? super Disposable2> subscribeConsumer;

    public SafeObserver(SingleObserver<? super T> singleObserver, Consumer<? super Disposable2> consumer) {
        this.downstream = singleObserver;
        this.subscribeConsumer = consumer;
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.terminated) {
            // Downstream has already had its one terminal event, so this error is routed to the
            // global handler instead.
            RxJavaPlugins.onError(throwable);
        } else {
            this.downstream.onError(throwable);
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        try {
            this.subscribeConsumer.accept(disposable);
        } catch (Throwable throwable) {
            Utils.rethrowFatal(throwable);
            this.terminated = true;
            disposable.dispose();
            SingleObserver<? super T> singleObserver = this.downstream;
            EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
            // Downstream still gets onSubscribe before onError, as the observer contract requires.
            // It receives an empty disposable because the real one is already disposed.
            singleObserver.onSubscribe(emptyDisposable);
            singleObserver.onError(throwable);
            return;
        }
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onSuccess(T value) {
        if (this.terminated) {
            return;
        }
        this.downstream.onSuccess(value);
    }
}
