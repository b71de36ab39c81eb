/*
 * Receives a stream's subscription handle, its items, and its ending error or completion.
 */
package unnamed;

public interface EventObserver<T> {
    void onError(Throwable th);

    void onSubscribe(cz5 subscription);

    void onComplete();

    void onNext(T t);
}
