/*
 * Maps the single value of a source through a mapper before it reaches the downstream observer.
 * Each subscription wraps the downstream in a MapObserver that passes onSubscribe and onError
 * straight through and applies the mapper in onSuccess. A null mapper result or any throwable from
 * the mapper becomes onError, unless Utils.rethrowFatal, which sees it first, throws.
 */
package unnamed;

import java.util.Objects;

public final class MapObservable<T, R> extends Observable2<R> {
    public final ThrowingFunction<? super T, ? extends R> mapper;
    public final SingleValueSource<? extends T> source;

    public MapObservable(SingleValueSource<? extends T> singleSource, ThrowingFunction<? super T, ? extends R> throwingFunction) {
        this.source = singleSource;
        this.mapper = throwingFunction;
    }

    @Override // unnamed.Observable2
    public final void subscribeActual(SingleValueObserver<? super R> observer) {
        this.source.subscribe(new MapObserver<>(observer, this.mapper));
    }

    public static final class MapObserver<T, R> implements SingleValueObserver<T> {
        public final SingleValueObserver<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends R> mapper;

        public MapObserver(SingleValueObserver<? super R> singleObserver, ThrowingFunction<? super T, ? extends R> throwingFunction) {
            this.downstream = singleObserver;
            this.mapper = throwingFunction;
        }

        @Override // unnamed.SingleValueObserver
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // unnamed.SingleValueObserver
        public final void onSubscribe(Disposable2 d) {
            this.downstream.onSubscribe(d);
        }

        @Override // unnamed.SingleValueObserver
        public final void onSuccess(T t) {
            R mapped;
            try {
                // requireNonNull turns a null result into a NullPointerException with this
                // message, which the catch then routes to onError.
                mapped = Objects.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable th) {
                Utils.rethrowFatal(th);
                onError(th);
                return;
            }
            // Calling downstream outside the try keeps an exception thrown by the downstream from
            // being reported back to it as onError.
            this.downstream.onSuccess(mapped);
        }
    }
}
