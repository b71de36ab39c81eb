/*
 * Bridges a Publisher into this Observable type: each subscribeActual wraps the observer in a
 * fresh ForwardingSubscriber and subscribes it to the source. The wrapper requests an unbounded
 * number of items, so the source sees no backpressure, and it relays each item, error and
 * completion as is.
 */
package unnamed;

public final class PublisherAdapter<T> extends Observable<T> {

    public final Publisher<? extends T> source;

    public PublisherAdapter(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new ForwardingSubscriber<>(observer));
    }

    public static final class ForwardingSubscriber<T>
            implements ValueObserver<T>, Disposable2 {

        public final Observer2<? super T> downstream;

        public Subscription subscription;

        public ForwardingSubscriber(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The subscription is stored before downstream.onSubscribe, so a dispose made from
            // inside that call has something to cancel. Items are requested only after downstream
            // has been told.
            if (SubscriptionHelper.validate(subscription, s)) {
                subscription = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T item) {
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
