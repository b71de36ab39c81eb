/*
 * Completable observer that delivers upstream signals again on a Scheduler: onComplete and onError
 * schedule this object, and run forwards the stored error, or else completion, to downstream. The
 * extended AtomicReference holds the current upstream or scheduled Disposable, which dispose
 * cancels.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public Throwable error;
    public final Scheduler scheduler;

    public ScheduledObserver(CompletableObserver completableObserver, Scheduler scheduler) {
        this.downstream = completableObserver;
        this.scheduler = scheduler;
    }

    @Override
    public final void onComplete() {
        // replace swaps in the scheduled task's disposable without disposing the upstream one,
        // which has already finished.
        DisposableHelper.replace(this, scheduler.schedule(this));
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        DisposableHelper.replace(this, scheduler.schedule(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first disposable is accepted and announced downstream.
        if (DisposableHelper.setOnce(this, disposable)) {
            CompletableObserver completableObserver = downstream;
            completableObserver.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void run() {
        Throwable th = error;
        CompletableObserver completableObserver = downstream;
        if (th != null) {
            error = null;
            completableObserver.onError(th);
            return;
        }
        completableObserver.onComplete();
    }
}
