/*
 * A completable that runs one action when subscribed, after first handing the observer an empty
 * disposable it can use to cancel.
 */
package unnamed;

public final class RunnableCompletable extends BaseCompletable
{
    public final CheckedAction runnable;

    public RunnableCompletable(final CheckedAction runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void subscribe(final CompletableObserver completableObserver) {
        final Disposable2 disposable = DisposableFactory.empty();
        completableObserver.onSubscribe(disposable);
        try {
            this.runnable.run();
        }
        catch (final Throwable t) {
            // After rethrowFatal, the error goes to the observer only if the observer has not
            // disposed; otherwise it is handed to RxJavaPlugins.onError so it is not dropped
            // silently.
            Utils.rethrowFatal(t);
            if (!((DisposableRef)disposable).isDisposed()) {
                completableObserver.onError(t);
            }
            else {
                RxJavaPlugins.onError(t);
            }
            return;
        }
        // onComplete is skipped if the observer disposed while the action was running.
        if (!((DisposableRef)disposable).isDisposed()) {
            completableObserver.onComplete();
        }
    }
}
