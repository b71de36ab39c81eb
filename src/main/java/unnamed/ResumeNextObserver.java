/*
 * Completable observer that, on the first error, asks errorMapper for a fallback source and hands
 * itself to it, so the downstream sees the fallback's outcome instead of the error. Completion is
 * forwarded as is. The observer is itself the AtomicReference to the upstream Disposable2, which
 * dispose passes to DisposableHelper.dispose. An error after the first one goes straight
 * downstream.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResumeNextObserver extends AtomicReference<Disposable2> implements CompletableObserver, Disposable2 {
    public boolean once;
    public final CompletableObserver downstream;
    public final ThrowingFunction<? super Throwable, ? extends TaskResultListener> errorMapper;

    public ResumeNextObserver(CompletableObserver completableObserver, ThrowingFunction<? super Throwable, ? extends TaskResultListener> throwingFunction) {
        this.downstream = completableObserver;
        this.errorMapper = throwingFunction;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        DisposableHelper.c(this, disposable2);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onError(Throwable th) {
        // once stays set after the first error, so the fallback's own error is not mapped again.
        if (this.once) {
            this.downstream.onError(th);
            return;
        }
        this.once = true;
        TaskResultListener taskResultListener;
        try {
            TaskResultListener apply = this.errorMapper.apply(th);
            // A null fallback throws here and is reported downstream together with the original
            // error as a CompositeException.
            Objects.requireNonNull(apply, "The errorMapper returned a null CompletableSource");
            taskResultListener = apply;
        } catch (Throwable th2) {
            Utils.rethrowFatal(th2);
            this.downstream.onError(new CompositeException(th, th2));
            return;
        }
        // Hands this observer to the fallback, so its result comes back through onComplete or
        // onError.
        taskResultListener.onResult(this);
    }
}
