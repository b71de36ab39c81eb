package unnamed;

/**
 * What an EmitterSource reports to while it is subscribed: its values, then its end or its error.
 */
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
