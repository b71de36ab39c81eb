/*
 * Adapts a single-value source to the Observable type. Each subscription wraps the downstream
 * observer in a bridge and subscribes that bridge to the source. The bridge forwards onSubscribe,
 * completes with the success value through its deferred-scalar base, passes errors on, and
 * disposes the upstream together with itself.
 */
package unnamed;

public final class SourceFlowable<T> extends Observable<T> {
    public final SingleSource<? extends T> source;

    public static final class SubscriberBridge<T> extends DeferredScalarDisposable<T> implements SingleObserver<T> {
        public Disposable2 upstream;

        public SubscriberBridge(Observer2<? super T> downstream) {
            super(downstream);
        }

        @Override // unnamed.DeferredScalarDisposable, unnamed.Disposable2
        public final void dispose() {
            super.dispose();
            this.upstream.dispose();
        }

        @Override // unnamed.SingleObserver
        public final void onError(Throwable e) {
            // If any state bit in 54 is set, the error goes to RxJavaPlugins instead of
            // downstream. Otherwise the state becomes 2, which is inside that mask, so a second
            // error after this one is also diverted.
            if ((get() & 54) != 0) {
                RxJavaPlugins.onError(e);
                return;
            }
            lazySet(2);
            this.downstream.onError(e);
        }

        @Override // unnamed.SingleObserver
        public final void onSubscribe(Disposable2 d) {
            // The disposable is stored, and downstream is given the bridge, only when validate
            // accepts it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.SingleObserver
        public final void onSuccess(T value) {
            complete(value);
        }
    }

    public SourceFlowable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(Observer2<? super T> s) {
        this.source.subscribe(new SubscriberBridge<>(s));
    }
}
