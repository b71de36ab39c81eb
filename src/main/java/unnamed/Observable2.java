/*
 * Base for sources that emit a single value. Subclasses implement subscribeActual, and every
 * subscription goes through the shared subscribe method, which validates the observer and routes
 * failures. The class can also convert itself to a flow-style Observable, or wrap itself to
 * subscribe or observe on a scheduler.
 */
package unnamed;

import java.util.Objects;

public abstract class Observable2<T> implements SingleSource<T> {
    public final Observable<T> toFlowable() {
        // A source that can already provide a flow returns that flow directly instead of being
        // wrapped.
        if (this instanceof FlowProvider) {
            return ((FlowProvider) this).flow();
        }
        return new SourceFlowable<>(this);
    }

    public abstract void subscribeActual(SingleObserver<? super T> singleObserver);

    public final Observable2<T> subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new SubscribeOnObservable<>(this, scheduler);
    }

    @Override // unnamed.SingleSource
    public final void subscribe(SingleObserver<? super T> singleObserver) {
        // A NullPointerException passes through unchanged. Any other throwable first goes through
        // rethrowFatal; if that returns, the throwable becomes the cause of a new
        // NullPointerException.
        try {
            Objects.requireNonNull(singleObserver, "observer is null");
            try {
                subscribeActual(singleObserver);
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                Utils.rethrowFatal(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (Throwable th2) {
            // Whatever escapes, including the null-observer check, is rethrown as is, without a
            // checked-exception declaration.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }

    public final Disposable2 subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // The callback observer acts as the subscriber and is also returned as the handle for this
        // subscription.
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    public final Observable2<T> observeOn(Scheduler scheduler) {
        return new ObserveOnObservable<>(this, scheduler);
    }
}
