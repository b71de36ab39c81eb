/*
 * Adapts a one-shot result (a value or an error) to a BiResultConsumer, calling accept(value,
 * null) or accept(null, error). The AtomicReference holds the upstream Disposable2: c passes it to
 * h71.e, dispose passes this to h71.a, and both result paths first store h71.DISPOSED.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<Disposable2> implements gm5<T>, Disposable2 {
    public final BiResultConsumer consumer;

    public ConsumerObserver(BiResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void b(Throwable th) {
        try {
            // Stored before the consumer runs, so the upstream is dropped even if accept throws.
            lazySet(h71.DISPOSED);
            this.consumer.accept(null, th);
        } catch (Throwable th2) {
            // Utils.rethrowFatal sees the consumer's failure first; then the original error and
            // that failure go to j45.b together.
            Utils.rethrowFatal(th2);
            j45.b(new CompositeThrowable(th, th2));
        }
    }

    @Override
    public final void d(T t) {
        try {
            lazySet(h71.DISPOSED);
            this.consumer.accept(t, null);
        } catch (Throwable th) {
            Utils.rethrowFatal(th);
            j45.b(th);
        }
    }

    @Override
    public final void c(Disposable2 disposable) {
        h71.e(this, disposable);
    }

    @Override
    public final void dispose() {
        h71.a(this);
    }
}
