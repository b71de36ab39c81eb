/*
 * Forwards success values to downstream. On error it asks nextFunction for a replacement lm5 and
 * subscribes to that source through a b15 wrapping this observer and downstream. The upstream z61
 * is held in this AtomicReference and is set and cleared through h71.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class OnErrorResumeObserver<T> extends AtomicReference<z61> implements gm5<T>, z61 {
    public final gm5<? super T> downstream;
    public final a22<? super Throwable, ? extends lm5<? extends T>> nextFunction;

    public OnErrorResumeObserver(gm5<? super T> singleObserver, a22<? super Throwable, ? extends lm5<? extends T>> throwingFunction) {
        this.downstream = singleObserver;
        this.nextFunction = throwingFunction;
    }

    @Override
    public final void b(Throwable error) {
        lm5 source;
        try {
            Object next = this.nextFunction.a(error);
            // A null result and a throwing function both land in the catch, so downstream receives
            // an ym0 built from the original error and the new one.
            Objects.requireNonNull(next, "The nextFunction returned a null SingleSource.");
            source = (lm5) next;
        } catch (Throwable ex) {
            fo.f(ex);
            this.downstream.b(new ym0(error, ex));
            return;
        }
        source.a(new b15<>(this, this.downstream));
    }

    @Override
    public final void c(z61 disposable) {
        if (h71.e(this, disposable)) {
            this.downstream.c(this);
        }
    }

    @Override
    public final void d(T t) {
        this.downstream.d(t);
    }

    @Override
    public final void dispose() {
        h71.a(this);
    }
}
