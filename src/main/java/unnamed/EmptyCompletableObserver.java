/*
 * Subscribes to a Completable and ignores its outcome. Completion only marks it disposed. An error
 * is marked disposed too, then sent to RxJavaPlugins wrapped in OnErrorNotImplementedException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class EmptyCompletableObserver extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
