/*
 * Adapts a SingleSource into a Flowable. Each subscriber gets a SingleObserverImpl, which is
 * subscribed to the source and delivers at most one item followed by completion, or the error. The
 * subscription's atomic int state decides whether a success is emitted at once, stored until
 * requested, or dropped.
 */
package unnamed;

final class SingleToStream<T> extends Flowable<T> {
    public final SingleSource<? extends T> source;

    public SingleToStream(SingleSource<? extends T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new SingleObserverImpl<>(subscriber));
    }

    public static final class SingleObserverImpl<T> extends DeferredScalarSubscription<T> implements SingleObserver<T> {
        public Disposable upstream;

        public SingleObserverImpl(Subscriber<? super T> subscriber) {
            super(subscriber);
        }

        @Override
        public final void cancel() {
            set(4);
            // The held value is cleared so it is not kept after cancellation, and then the
            // upstream is disposed.
            this.value = null;
            this.upstream.dispose();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first disposable, so a repeated onSubscribe keeps the
            // original upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            int state = get();
            while (state != 8) {
                // Any state other than 0 or 2 means a value is already stored or the subscription
                // was cancelled, so this success is dropped.
                if ((state & ~2) != 0) {
                    return;
                }
                // A request has already arrived, so the state moves to 3 and the value is emitted
                // immediately.
                if (state == 2) {
                    lazySet(3);
                    Subscriber<? super T> downstream = this.downstream;
                    downstream.onNext(t);
                    // Completion is skipped if the subscriber cancelled during onNext.
                    if (get() != 4) {
                        downstream.onComplete();
                    }
                    return;
                }
                // With no request yet, the value is stored and the CAS from 0 to 1 publishes it.
                // If the state changed in the meantime, it is read again: a cancellation (4) drops
                // the value, and any other state goes back through the loop.
                this.value = t;
                if (compareAndSet(0, 1)) {
                    return;
                }
                state = get();
                if (state == 4) {
                    this.value = null;
                    return;
                }
            }
            // Reached only when the state is 8; the value is stored and the state set to 16 before
            // onNext.
            this.value = t;
            lazySet(16);
            Subscriber<? super T> downstream = this.downstream;
            downstream.onNext(t);
            if (get() != 4) {
                downstream.onComplete();
            }
        }
    }
}
