/*
 * Flowable that subscribes an observer either to a publisher derived from a Callable source or to
 * the source itself. A Callable source is called at subscription time. A null value completes, a
 * failure errors, and otherwise the value is mapped through FlowMapper into a publisher. If that
 * publisher is also Callable, its single value is delivered through a ScalarSubscription. Any
 * other publisher is subscribed directly. Non-Callable sources get a SourceSubscriber configured
 * with count.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ScalarSourceFlowable<T, U> extends Flowable<U> {
    public final int count;
    public final Publisher<T> source;

    public ScalarSourceFlowable(Publisher<T> source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public final void subscribeActual(EventObserver<? super U> eventObserver) {
        FlowMapper flowMapper = FlowMapper.INSTANCE;
        // A callable source yields at most one value, which is mapped and subscribed to directly
        if (source instanceof Callable) {
            Object call;
            Publisher publisher;
            try {
                call = ((Callable) source).call();
                publisher = call == null ? null : (Publisher) flowMapper.apply(call);
            } catch (Throwable th) {
                // Fatal errors are rethrown. Other errors are reported after an empty
                // subscription, because onError has to follow onSubscribe.
                Utils.rethrowFatal(th);
                eventObserver.onSubscribe(EmptySubscription.INSTANCE);
                eventObserver.onError(th);
                return;
            }
            if (call == null) {
                eventObserver.onSubscribe(EmptySubscription.INSTANCE);
                eventObserver.onComplete();
                return;
            }
            if (publisher instanceof Callable) {
                Object call2;
                try {
                    call2 = ((Callable) publisher).call();
                } catch (Throwable th2) {
                    Utils.rethrowFatal(th2);
                    eventObserver.onSubscribe(EmptySubscription.INSTANCE);
                    eventObserver.onError(th2);
                    return;
                }
                // A mapped Callable that yields null is treated as empty and completes.
                if (call2 == null) {
                    eventObserver.onSubscribe(EmptySubscription.INSTANCE);
                    eventObserver.onComplete();
                    return;
                }
                eventObserver.onSubscribe(new ScalarSubscription(eventObserver, call2));
                return;
            }
            publisher.subscribe(eventObserver);
            return;
        }
        source.subscribe(new SourceSubscriber(eventObserver, count));
    }
}
