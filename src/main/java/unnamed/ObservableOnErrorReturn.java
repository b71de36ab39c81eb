/*
 * Reactive operator that turns an upstream error into one final item: values and completion pass
 * through unchanged, and on error the fallback maps the Throwable to a value that is emitted and
 * followed by onComplete, so downstream never sees that error. subscribeActual wraps each
 * subscriber in its own OnErrorReturnObserver.
 */
package unnamed;

public final class ObservableOnErrorReturn<T> extends UpstreamObservable<T, T> {

    public final ErrorFunction<? super Throwable, ? extends T> fallback;

    public ObservableOnErrorReturn(UpstreamSource<T> upstream, ErrorFunction<? super Throwable, ? extends T> fallback) {
        super(upstream);
        this.fallback = fallback;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver<>(observer, this.fallback));
    }

    public static final class OnErrorReturnObserver<T> implements Observer2<T>, Disposable {
        public Disposable upstream;
        public final Observer2<? super T> downstream;
        public final ErrorFunction<? super Throwable, ? extends T> fallbackFunction;

        public OnErrorReturnObserver(final Observer2<? super T> observer, final ErrorFunction<? super Throwable, ? extends T> fallbackFunction) {
            this.downstream = observer;
            this.fallbackFunction = fallbackFunction;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(final Throwable t) {
            Object value;
            try {
                // If the fallback throws, t2 goes through Utils.rethrowFatal first, and downstream
                // then gets a CompositeException holding both the original and the new error.
                value = this.fallbackFunction.apply(t);
            } catch (Throwable t2) {
                Utils.rethrowFatal(t2);
                this.downstream.onError(new CompositeException(t, t2));
                return;
            }
            // A null fallback result becomes a NullPointerException whose cause is the original
            // error, instead of emitting null.
            if (value == null) {
                final Throwable ex = new NullPointerException("The supplied value is null");
                ex.initCause(t);
                this.downstream.onError(ex);
                return;
            }
            this.downstream.onNext((T) value);
            this.downstream.onComplete();
        }

        @Override
        public final void onNext(final T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(final Disposable disposable) {
            // DisposableHelper.validate decides whether this subscription is accepted; downstream
            // receives this observer, so its dispose reaches upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
