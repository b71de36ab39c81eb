/*
 * Single that, on each subscription, hands the observer an empty disposable and then the stored
 * value, synchronously within the subscribing call.
 */
package unnamed;

public final class SingleValueFlow<T> extends Single<T> {
    public final T value;

    public SingleValueFlow(T value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.value);
    }
}
