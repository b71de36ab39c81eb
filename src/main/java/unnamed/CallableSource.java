/*
 * Observable that emits the single value returned by a Callable, calling it once for each
 * subscriber. It is also a Callable itself, so callers can read the same value synchronously. A
 * null result is rejected with a NullPointerException on both paths.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSource<T> extends Observable<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final T call() throws Exception {
        T t = this.callable.call();
        Objects.requireNonNull(t, "The callable returned a null value");
        return t;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The disposable goes to the observer first so the observer can cancel before the callable
        // runs. If it is already disposed by then, the callable is never invoked.
        DeferredScalarDisposable deferredScalarDisposable = new DeferredScalarDisposable<>(observer);
        observer.onSubscribe(deferredScalarDisposable);
        if (!deferredScalarDisposable.isDisposed()) {
            T obj;
            try {
                obj = this.callable.call();
                Objects.requireNonNull(obj, "Callable returned null");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                if (!deferredScalarDisposable.isDisposed()) {
                    observer.onError(th);
                    return;
                } else {
                    RxJavaPlugins.onError(th);
                    return;
                }
            }
            deferredScalarDisposable.complete(obj);
        }
    }
}
