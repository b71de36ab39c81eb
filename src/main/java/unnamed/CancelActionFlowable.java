/*
 * Wraps a source so that a downstream cancel is carried out on a given scheduler instead of on the
 * cancelling thread. subscribeActual puts a CancelActionSubscriber between the source and the
 * observer, which passes values, requests and terminal events straight through until cancel is
 * called. The first cancel flips the subscriber's own atomic flag and schedules one task that
 * cancels the upstream subscription. From then on onNext and onComplete are dropped, and any error
 * goes to the global RxJavaPlugins handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelActionFlowable<T> extends SourceOperator<T, T> {
    public final Scheduler scheduler;

    /**
     * Its AtomicBoolean state is the cancelled flag, read by each signal method before forwarding.
     */
    public static final class CancelActionSubscriber<T> extends AtomicBoolean implements ValueObserver<T>, Subscription {
        public final EventObserver<? super T> downstream;
        public final Scheduler worker;
        public Subscription upstream;

        public final class CancelTask implements Runnable {
            @Override
            public final void run() {
                CancelActionSubscriber.this.upstream.cancel();
            }
        }

        public CancelActionSubscriber(EventObserver<? super T> eventObserver, Scheduler scheduler) {
            this.downstream = eventObserver;
            this.worker = scheduler;
        }

        @Override
        public final void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // Hands this object, not upstream, to downstream so that cancel goes through the
                // scheduled path.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            if (!get()) {
                this.downstream.onNext(value);
            }
        }

        @Override
        public final void onError(Throwable error) {
            if (get()) {
                // After cancel the downstream no longer expects signals, so the error is reported
                // globally rather than lost.
                RxJavaPlugins.onError(error);
            } else {
                this.downstream.onError(error);
            }
        }

        @Override
        public final void onComplete() {
            if (!get()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public final void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public final void cancel() {
            // compareAndSet makes repeated or concurrent cancels schedule the upstream cancel only
            // once.
            if (compareAndSet(false, true)) {
                this.worker.schedule(new CancelTask());
            }
        }
    }

    public CancelActionFlowable(SourceFlowable<T> sourceFlowable, Scheduler scheduler) {
        super(sourceFlowable);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> eventObserver) {
        this.source.subscribe(new CancelActionSubscriber<>(eventObserver, this.scheduler));
    }
}
