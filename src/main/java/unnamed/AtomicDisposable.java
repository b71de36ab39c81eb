/*
 * Holds one Disposable in an atomic reference and acts as a Disposable itself. It hands its
 * current value to DisposableHelper.b to answer isDisposed, and hands itself to DisposableHelper.a
 * to dispose.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

    public AtomicDisposable() {
        super();
    }

    public AtomicDisposable(Disposable initialValue) {
        super();
        lazySet(initialValue);
    }

    public final boolean isDisposed() {
        return DisposableHelper.b(get());
    }

    @Override
    public final void dispose() {
        DisposableHelper.a(this);
    }
}
