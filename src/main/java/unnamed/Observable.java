/*
 * Abstract base for a push stream: subclasses supply subscribeActual, and subscribe wraps it with
 * a null check and error routing. Static factories build sources from arrays, single items and
 * callables. Operators wrap the current stream in new objects, and most of them are sized by
 * Flowable.BUFFER_SIZE after verifyPositive. Several factories return the shared sv3.o for empty
 * input, and k and x take a shortcut when the stream is a ScalarCallable. s, t and u end a chain
 * by subscribing a jt2 built from the given consumers.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class Observable<T> implements ObservableSource<T> {

    /**
     * Zero sources give sv3.o without checking bufferSize or combiner. Otherwise bufferSize is
     * doubled by a left shift, so 16 becomes 32; 2^30 or more overflows, and 2^30 itself gives
     * Integer.MIN_VALUE.
     */
    public static <T, R> Observable<R> f(a22<? super Object[], ? extends R> combiner, int bufferSize, ObservableSource<? extends T>... sources) {
        if (sources.length == 0) {

            return (Observable) sv3.o;
        }
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        return new jv3(sources, combiner, bufferSize << 1);

    }

    public static <T1, T2, R> Observable<R> g(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, zy<? super T1, ? super T2, ? extends R> combiner) {
        // g and h check only their last source, wrap the combiner with t22.b or t22.c, and pass
        // every source on through f.
        Objects.requireNonNull(source2, "source2 is null");
        return f(new t22.b<>(combiner), Flowable.BUFFER_SIZE, source1, source2);
    }

    public static <T1, T2, T3, R> Observable<R> h(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3, h22<? super T1, ? super T2, ? super T3, ? extends R> combiner) {
        Objects.requireNonNull(source3, "source3 is null");
        return f(new t22.c<>(combiner), Flowable.BUFFER_SIZE, source1, source2, source3);
    }

    public static <T> Observable<T> fromArray(T... items) {
        // Length 0 gives sv3.o. Length 1 goes through just, so a single null item throws
        // NullPointerException. Longer arrays are wrapped without checking their items.
        if (items.length == 0) {
            return (Observable) sv3.o;
        } else if (items.length == 1) {

            return just(items[0]);
        } else {

            return new ObservableFromArray<T>(items);
        }
    }

    public static <T> Observable<T> just(T item) {

        Objects.requireNonNull(item, "item is null");
        return new ObservableJust<T>(item);
    }

    @Override
    public final void subscribe(vw3<? super T> observer) {

        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException passes through untouched; any other Throwable goes to fo.f and
        // RxJavaPlugins.onError and is then rethrown inside a NullPointerException with the
        // original as its cause.
        try {

            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            fo.f(e);
            RxJavaPlugins.onError(e);
            NullPointerException e2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            e2.initCause(e);
            throw e2;
        }
    }

    public abstract void subscribeActual(vw3<? super T> observer);

    public final <R> Observable<R> flatMap(a22<? super T, ? extends ObservableSource<? extends R>> mapper) {

        // Delegates to k with Integer.MAX_VALUE as maxConcurrency.
        return k(mapper, Integer.MAX_VALUE);
    }

    public final <R> Observable<R> map(a22<? super T, ? extends R> mapper) {

        return new ObservableMap(this, mapper);
    }

    public final Observable<T> observeOn(Scheduler scheduler) {

        // Only bufferSize is verified here; scheduler is passed on without a null check.
        int bufferSize = Flowable.BUFFER_SIZE;
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        return new gw3(this, scheduler, bufferSize);
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new pw3(this, scheduler);
    }

    public final Observable<T> r(T item) {
        Objects.requireNonNull(item, "item is null");
        // The array puts just(item) first and this stream second; kv3 also gets t22.a, BUFFER_SIZE
        // and 2.
        ObservableSource[] sources = {just(item), this};
        return new kv3(fromArray(sources), t22.a, Flowable.BUFFER_SIZE, 2);
    }

    public static <T> Observable<T> fromCallable(Callable<? extends T> callable) {

        return new zv3(callable);
    }

    public final z61 s(Consumer<? super T> onNext) {

        // s supplies t22.e as the error handler. s and t both end in u, which adds t22.c for
        // completion and returns the same jt2 it subscribed.
        return u(onNext, t22.e);
    }

    public final z61 t(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {

        return u(onNext, onError);
    }

    public final z61 u(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {

        t22.d onComplete = t22.c;
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        jt2 observer = new jt2<>(onNext, onError, onComplete);
        subscribe(observer);
        return observer;
    }

    public final Observable<T> i() {
        return new pv3<>(this);
    }

    public final Observable k(a22 mapper, int maxConcurrency) {
        int bufferSize = Flowable.BUFFER_SIZE;
        ObjectHelper.verifyPositive(maxConcurrency, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // A ScalarCallable is read once up front: null yields sv3.o, otherwise lw3.b gets the
        // value and mapper and no wv3 is built; x follows the same path.
        if (this instanceof ScalarCallable) {
            Object value = ((ScalarCallable) this).call();
            if (value == null) {
                return sv3.o;
            }
            return new lw3.b<>(value, mapper);
        }
        return new wv3<>(this, mapper, maxConcurrency, bufferSize);
    }

    public final <R> Observable<R> x(a22<? super T, ? extends ObservableSource<? extends R>> mapper) {
        int bufferSize = Flowable.BUFFER_SIZE;
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        if (this instanceof ScalarCallable) {
            Object value = ((ScalarCallable) this).call();
            if (value == null) {
                return (Observable) sv3.o;
            }
            return new lw3.b(value, mapper);
        }
        return new qw3(this, mapper, bufferSize);
    }

    public final Observable y(long timeout) {
        // Unit is fixed to seconds and the scheduler to u75.b; only timeout comes from the caller.
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = u75.b;
        Objects.requireNonNull(unit, "timeUnit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new sw3<>(this, timeout, scheduler);
    }

    public final Flowable toFlowable(int strategy) {
        ot1 source = new ot1<>(this);

        // Strategies 1, 2, 4 and 5 each pick a wrapper, and 1 returns the plain ot1. Any other
        // value, for example 0 or 3, falls through to tt1 with BUFFER_SIZE as capacity.
        switch (strategy) {
            case 1:
                return source;
            case 2:
                return new vt1<>(source);
            case 4:
                return new ut1<>(source);
            case 5:
                return new wt1<>(source);
            default:
                int bufferSize = Flowable.BUFFER_SIZE;
                ObjectHelper.verifyPositive(bufferSize, "capacity");
                return new tt1<>(source, bufferSize);
        }
    }

    public static <T> Observable<T> p(ObservableSource<? extends T> first, ObservableSource<? extends T> second) {
        // Sends both sources through k with t22.a as the mapper and a concurrency limit of 2.
        return fromArray(new ObservableSource[]{first, second}).k(t22.a, 2);
    }
}
