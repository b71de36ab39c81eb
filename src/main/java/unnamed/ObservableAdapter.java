/*
 * Turns an emission source into a completable that ignores items and reports only completion or
 * error. Subscribing wraps the downstream completable observer in ObserverAdapter. That wrapper
 * drops each onNext, forwards onError and onComplete, and hands itself downstream as the
 * disposable, so disposing downstream reaches the upstream. flow exposes the same source again as
 * a new observable.
 */
package unnamed;

public final class ObservableAdapter<T> extends CompletableBase implements FlowProvider<T> {
    public final EmissionSource<T> source;

    public static final class ObserverAdapter<T> implements Observer2<T>, Disposable2 {
        public final CompletableObserver downstream;
        public Disposable2 upstream;

        public ObserverAdapter(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable2 disposable) {
            this.upstream = disposable;
            // The upstream must be stored before this call, because downstream may dispose right
            // away.
            this.downstream.onSubscribe(this);
        }

        @Override
        public final void onNext(T t) {
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }
    }

    @Override
    public final Observable<T> flow() {
        return new SourceObservable<>(this.source);
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new ObserverAdapter<>(observer));
    }

    public ObservableAdapter(EmissionSource<T> source) {
        this.source = source;
    }
}
