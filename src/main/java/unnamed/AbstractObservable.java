/*
 * Runs a subclass's subscribeActual behind a final subscribe. A NullPointerException passes
 * through unchanged, and any other throwable that throwIfFatal lets through is rethrown as a
 * NullPointerException with the original as its cause.
 */
package unnamed;

public abstract class AbstractObservable<T> implements Subscribable<T> {

    public abstract void subscribeActual(SourceObserver<? super T> observer);

    @Override
    public final void subscribe(SourceObserver<? super T> observer) {
        try {
            this.subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
