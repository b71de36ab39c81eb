/*
 * Holds a Cancellable in an AtomicReference and cancels it at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference<Cancellable> implements Disposable2 {

    public DisposableReference(Cancellable cancellable) {
        super(cancellable);
    }

    @Override
    public final void dispose() {
        Cancellable andSet;
        // getAndSet(null) lets only one caller take the value, so repeated or concurrent disposes
        // cancel once.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        try {
            andSet.cancel();
        } catch (Exception e) {
            Utils.rethrowFatal(e);
            RxJavaPlugins.onError(e);
        }
    }
}
