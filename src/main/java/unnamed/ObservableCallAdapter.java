/*
 * Observable that, for each subscriber, runs a fresh clone of the call synchronously and emits its
 * single response, followed by completion. Disposing sets the CallDisposable flag and cancels the
 * clone. Every emission checks that flag, so a disposed subscriber receives nothing more.
 */
package unnamed;

public final class ObservableCallAdapter<T> extends Observable<ApiResponse2<T>> {
    public final ResponseCall<T> call;

    public static final class CallDisposable implements Disposable2 {
        public volatile boolean disposed;
        public final ResponseCall<?> call;

        public CallDisposable(ResponseCall<?> responseCall) {
            this.call = responseCall;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.call.cancel();
        }
    }

    public ObservableCallAdapter(ResponseCall<T> responseCall) {
        this.call = responseCall;
    }

    @Override
    public final void subscribeActual(Observer2<? super ApiResponse2<T>> observer) {
        // Cloning on each subscription leaves the stored call unexecuted, so several subscribers
        // each get their own request.
        ResponseCall<T> clone = this.call.clone();
        CallDisposable callDisposable = new CallDisposable(clone);
        observer.onSubscribe(callDisposable);
        if (!callDisposable.disposed) {
            boolean terminated = false;
            try {
                ApiResponse2<T> response = clone.execute();
                if (!callDisposable.disposed) {
                    observer.onNext(response);
                }
                if (!callDisposable.disposed) {
                    // Set before onComplete, so an exception thrown from inside onComplete is not
                    // reported back through onError.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable th) {
                Utils.throwIfFatal(th);
                if (terminated) {
                    RxJavaPlugins.b(th);
                } else if (!callDisposable.disposed) {
                    try {
                        observer.onError(th);
                    } catch (Throwable th2) {
                        Utils.throwIfFatal(th2);
                        // A failure inside onError is paired with the original error and handed to
                        // RxJavaPlugins.b instead of being lost.
                        RxJavaPlugins.b(new CombinedException(th, th2));
                    }
                }
            }
        }
    }
}
