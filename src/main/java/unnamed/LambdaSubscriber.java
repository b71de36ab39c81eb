/*
 * Reactive subscriber that is itself an AtomicReference to its upstream Subscription. The
 * SubscriptionHelper.CANCELLED sentinel in that reference marks it as cancelled or terminated.
 * Items and the terminal signals go to the supplied consumers, with the completion action and
 * subscribe hook taken from fixed defaults. Once the sentinel is set, further onNext calls are
 * ignored, and a later error goes to RxJavaPlugins instead of onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T> extends AtomicReference<Subscription> implements ValueObserver<T>, Subscription, Disposable2 {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Subscription> onSubscribe;

    public LambdaSubscriber(Consumer onNext, Consumer onError) {
        Consumers.EmptyAction onComplete = Consumers.EMPTY_ACTION;
        RequestMaxConsumer onSubscribe = RequestMaxConsumer.INSTANCE;

        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription, so the hook runs at most once.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                // Fatal errors are rethrown before any cleanup, and other failures cancel upstream
                // and end the stream as an error.
                Utils.rethrowFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public final void onNext(T t) {
        // Items that arrive after cancel or a terminal signal are dropped.
        if (!isCancelled()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Utils.rethrowFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    public final boolean isCancelled() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marked terminated before the consumer runs, so a second onError or onComplete cannot
            // reach the consumers again.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Utils.rethrowFatal(e);
                // Reports both the original error and the consumer's own failure together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error after termination has no consumer left, so it goes to the global handler.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        // A completion after termination is dropped silently.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Utils.rethrowFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public final void request(long n) {
        get().request(n);
    }

    @Override
    public final void cancel() {
        // Swaps in the CANCELLED sentinel, which both stops the upstream and disables further
        // signals.
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        cancel();
    }
}
