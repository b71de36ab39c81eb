/*
 * Operator that subscribes to a source with unbounded demand and hands the downstream observer
 * only the latest item, paced by the downstream's own requests. DrainSubscriber serves as both the
 * upstream observer and the downstream's subscription. onNext overwrites a single AtomicReference
 * slot, g adds to the requested count, and every signal ends in drain. The AtomicInteger that
 * DrainSubscriber extends counts pending drain calls, so only one thread emits at a time. Items
 * that arrive while demand is zero replace the held one, and the earlier items are lost.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ReactiveSubscribeOperator<T> extends SourceOperator<T, T> {

    @Override
    public final void subscribeDownstream(EventObserver<? super T> observer) {
        this.source.attach(new DrainSubscriber<>(observer));
    }

    public ReactiveSubscribeOperator(EventSource<T> eventSource) {
        super(eventSource);
    }

    public static final class DrainSubscriber<T> extends AtomicInteger implements ValueObserver<T>, cz5 {
        public volatile boolean cancelled;
        public volatile boolean done;
        public final EventObserver<? super T> downstream;
        public Throwable error;
        public final AtomicReference<T> item = new AtomicReference<>();
        public final AtomicLong requested = new AtomicLong();
        public cz5 upstream;

        public DrainSubscriber(EventObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public final void onError(Throwable throwable) {
            this.error = throwable;
            this.done = true;
            drain();
        }

        @Override
        public final void onNext(T t) {
            // lazySet replaces any undelivered item. For example, if three items arrive with no
            // outstanding demand, only the third remains to be delivered.
            this.item.lazySet(t);
            drain();
        }

        @Override
        public final void onSubscribe(cz5 subscription) {
            // The subscription is accepted only if isValidUpstream allows it given the current
            // upstream. The downstream receives this subscriber before the upstream is asked for
            // Long.MAX_VALUE items, because the single slot and the local requested count handle
            // pacing.
            if (UpstreamChecks.isValidUpstream(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.g(Long.MAX_VALUE);
            }
        }

        @Override
        public final void g(long count) {
            // Valid demand is added with addClamped, and drain runs so that a held item can be
            // sent at once.
            if (UpstreamChecks.isValidRequest(count)) {
                Utils.addClamped(this.requested, count);
                drain();
            }
        }

        @Override
        public final void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // Taking the drain counter here stops a concurrent drain from emitting. If no
                // drain was running, the held item is cleared.
                if (getAndIncrement() == 0) {
                    this.item.lazySet(null);
                }
            }
        }

        /**
         * Returns true when draining must stop. A cancel clears the slot. A done stream with an
         * error clears the slot and forwards the error. A done stream with an empty slot
         * completes. A done stream that still holds an item returns false, so that item is emitted
         * before completion.
         */
        public final boolean checkTerminated(boolean isDone, boolean isEmpty, EventObserver<?> observer, AtomicReference<T> reference) {
            if (this.cancelled) {
                reference.lazySet(null);
                return true;
            } else if (!isDone) {
                return false;
            } else {
                Throwable throwable = this.error;
                if (throwable != null) {
                    reference.lazySet(null);
                    observer.onError(throwable);
                    return true;
                } else if (!isEmpty) {
                    return false;
                } else {
                    observer.onComplete();
                    return true;
                }
            }
        }

        public final void drain() {
            if (getAndIncrement() == 0) {
                EventObserver<? super T> observer = this.downstream;
                AtomicLong requestedCount = this.requested;
                AtomicReference<T> latest = this.item;
                // missed is the number of drain requests this pass accounts for. Subtracting it at
                // the end and looping while the result is nonzero reruns the pass for signals that
                // arrived during emission.
                int missed = 1;
                do {
                    long emitted = 0;
                    while (true) {
                        // Example: with requested at 1 and one item held, the first iteration
                        // emits it, emitted becomes 1, and the loop stops even if more items
                        // arrive.
                        if (emitted == requestedCount.get()) {
                            break;
                        }
                        boolean isDone = this.done;
                        T value = latest.getAndSet(null);
                        boolean isEmpty = value == null;
                        if (!checkTerminated(isDone, isEmpty, observer, latest)) {
                            if (isEmpty) {
                                break;
                            }
                            observer.onNext(value);
                            emitted++;
                        } else {
                            return;
                        }
                    }
                    // When demand is used up, a done stream with nothing held can still complete
                    // here, so completion does not wait for another request.
                    if (emitted == requestedCount.get()) {
                        boolean finished = this.done;
                        boolean drained = false;
                        if (latest.get() == null) {
                            drained = true;
                        }
                        if (checkTerminated(finished, drained, observer, latest)) {
                            return;
                        }
                    }
                    if (emitted != 0) {
                        // Emitted items are subtracted from the outstanding demand once per pass,
                        // not once per item.
                        Utils.subtractRequested(requestedCount, emitted);
                    }
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }
    }
}
