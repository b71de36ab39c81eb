/*
 * Shared Observable that emits no items: each subscriber gets a no-op disposable followed at once
 * by onComplete, and call() returns null as its scalar value.
 */
package unnamed;

public final class EmptyMaybe extends Observable<Object> implements ScalarCallable<Object> {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    @Override
    public final void subscribeActual(Observer2<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object call() {
        return null;
    }
}
