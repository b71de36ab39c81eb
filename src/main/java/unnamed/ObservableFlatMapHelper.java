/*
 * Shortcuts for flat-mapping when values are available synchronously through Callable.
 * subscribeFlatMapCallable handles a Callable source completely, calling the mapper once and then
 * either subscribing the observer to the mapped source or, if that is also Callable, emitting its
 * single value through a ScalarDisposable. ScalarFlatMapObservable does the same for a value
 * already in hand. On every path onSubscribe is called before any onNext, onError or onComplete. A
 * null value ends the stream with onComplete only.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableFlatMapHelper {
    /**
     * The int state tracks one value: 0 unused, 1 fused and waiting to be polled, 2 emitting
     * through run, 3 finished or disposed.
     */
    public static final class ScalarDisposable<T> extends AtomicInteger implements Queue2<T>, Runnable {
        public final Observer2<? super T> observer;
        public final T value;

        @Override
        public final T poll() throws Exception {
            // Only a fused, unconsumed holder yields the value, and only once, because state moves
            // to 3.
            if (get() == 1) {
                lazySet(3);
                return value;
            }
            return null;
        }

        @Override
        public final void clear() {
            lazySet(3);
        }

        @Override
        public final int requestFusion(int mode) {
            // Accepts only the synchronous fusion bit 1. For example, mode 3 has bit 1 set, so it
            // returns 1 and the value is then read through poll instead of run.
            if ((mode & 1) != 0) {
                lazySet(1);
                return 1;
            }
            return 0;
        }

        @Override
        public final boolean offer(T value) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public final void dispose() {
            set(3);
        }

        @Override
        public final boolean isEmpty() {
            // Empty in every state except 1, so after poll or clear the queue reports empty.
            return get() != 1;
        }

        @Override
        public final void run() {
            // The compare-and-set from 0 lets only one caller emit, and stops run from emitting
            // after fusion or disposal.
            if (get() == 0 && compareAndSet(0, 2)) {
                observer.onNext(value);
                // If dispose ran during onNext, state is no longer 2 and onComplete is skipped.
                if (get() == 2) {
                    lazySet(3);
                    observer.onComplete();
                }
            }
        }

        public ScalarDisposable(Observer2<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }
    }

    public static final class ScalarFlatMapObservable<T, R> extends Observable<R> {
        public final T source;
        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper;

        /**
         * Maps the stored value on each subscription, so each subscriber gets its own mapper call.
         */
        @Override
        public final void subscribeActual(Observer2<? super R> observer) {
            EmptyDisposable d = EmptyDisposable.INSTANCE;
            ObservableSource r;
            try {
                final Object r2 = mapper.apply(source);
                Objects.requireNonNull(r2, "The mapper returned a null ObservableSource");
                r = (ObservableSource) r2;
            } catch (Throwable ex) {
                // A failing or null-returning mapper still gets the disposable first, then the
                // error.
                observer.onSubscribe(d);
                observer.onError(ex);
                return;
            }
            // A Callable mapped source is drained here without a real subscription; a null result
            // means it has no item, so only onComplete follows.
            if (r instanceof Callable) {
                Object u;
                try {
                    u = ((Callable<?>) r).call();
                } catch (Throwable ex) {
                    Utils.rethrowFatal(ex);
                    observer.onSubscribe(d);
                    observer.onError(ex);
                    return;
                }

                if (u == null) {
                    observer.onSubscribe(d);
                    observer.onComplete();
                } else {
                    ScalarDisposable sd = new ScalarDisposable(observer, u);
                    observer.onSubscribe(sd);
                    // Emission starts only after onSubscribe has handed over sd, so the observer
                    // may dispose it or request fusion first.
                    sd.run();
                }
            } else {
                r.subscribe(observer);
            }
        }

        public ScalarFlatMapObservable(T value, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.source = value;
            this.mapper = mapper;
        }
    }

    /**
     * Returns false, doing nothing, when source is not Callable, so the caller must subscribe
     * normally; true means the observer has been fully handled here.
     */
    public static <T, R> boolean subscribeFlatMapCallable(ObservableSource<T> source, Observer2<? super R> observer, ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        EmptyDisposable d = EmptyDisposable.INSTANCE;
        if (source instanceof Callable) {
            Object value;
            try {
                value = ((Callable<?>) source).call();
            } catch (Throwable ex) {
                // Each failure passes the throwable to Utils.rethrowFatal before the observer sees
                // it.
                Utils.rethrowFatal(ex);
                observer.onSubscribe(d);
                observer.onError(ex);
                return true;
            }
            // A null from the source means no item, so the mapper is never called.
            if (value == null) {
                observer.onSubscribe(d);
                observer.onComplete();
                return true;
            }
            ObservableSource r;
            try {
                Object r2 = mapper.apply((T) value);
                Objects.requireNonNull(r2, "The mapper returned a null ObservableSource");
                r = (ObservableSource) r2;
            } catch (Throwable ex) {
                Utils.rethrowFatal(ex);
                observer.onSubscribe(d);
                observer.onError(ex);
                return true;
            }
            if (r instanceof Callable) {
                Object u;
                try {
                    u = ((Callable<?>) r).call();
                } catch (Throwable ex) {
                    Utils.rethrowFatal(ex);
                    observer.onSubscribe(d);
                    observer.onError(ex);
                    return true;
                }
                if (u == null) {
                    observer.onSubscribe(d);
                    observer.onComplete();
                    return true;
                }
                ScalarDisposable sd = new ScalarDisposable(observer, u);
                observer.onSubscribe(sd);
                sd.run();
            } else {
                r.subscribe(observer);
            }
            return true;
        }
        return false;
    }
}
