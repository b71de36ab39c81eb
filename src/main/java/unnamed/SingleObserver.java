/*
 * Callback receiving a Disposable on subscribe, a success value or an error.
 */
package unnamed;

public interface SingleObserver<T> {
    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);
}
