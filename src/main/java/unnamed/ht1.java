/*
 * Operator that passes each upstream subscription through a callback before the downstream sees
 * it. f wraps the downstream in a, which forwards items, errors and completion, relays requests
 * upstream, and on the first cancel runs the cancel action before cancelling upstream. Once s is
 * ez5.CANCELLED, later errors go to j45.b and completions are dropped.
 */
package unnamed;

import java.util.Objects;

public final class ht1<T> extends d0<T, T> {
    public final mq0<? super cz5> q;
    public final v53 r;
    public final r3 s;

    public ht1(et1 source, mq0 onSubscribe) {
        super(source);
        v53 onRequest = t22.f;
        // The request and cancel actions are fixed values from t22; only the subscribe callback
        // comes from the caller.
        t22.d onCancel = t22.c;
        this.q = onSubscribe;
        this.r = onRequest;
        this.s = onCancel;
    }

    @Override
    public final void f(yy5<? super T> downstream) {
        p.e(new a<>(downstream, q, r, s));
    }

    public static final class a<T> implements zt1<T>, cz5 {
        public cz5 s;
        public final yy5<? super T> o;
        public final mq0<? super cz5> p;
        public final r3 r;
        public final v53 q;

        public a(yy5<? super T> downstream, mq0<? super cz5> onSubscribe, v53 onRequest, r3 onCancel) {
            this.o = downstream;
            this.p = onSubscribe;
            this.r = onCancel;
            this.q = onRequest;
        }

        @Override
        public final void f(cz5 subscription) {
            // If the callback throws, the upstream is cancelled and s is marked cancelled, then
            // the error and the downstream are handed to dg1.a and nothing is stored.
            try {
                p.d(subscription);
            } catch (Throwable th) {
                fo.f(th);
                subscription.cancel();
                this.s = ez5.CANCELLED;
                dg1.a(th, o);
                return;
            }
            if (ez5.d(this.s, subscription)) {
                this.s = subscription;
                o.f(this);
            }
        }

        @Override
        public final void e(T item) {
            this.o.e(item);
        }

        @Override
        public final void b(Throwable th) {
            if (this.s != ez5.CANCELLED) {
                this.o.b(th);
            } else {
                j45.b(th);
            }
        }

        @Override
        public final void a() {
            if (this.s != ez5.CANCELLED) {
                this.o.a();
            }
        }

        @Override
        public final void g(long n) {
            try {
                Objects.requireNonNull(q);
            } catch (Throwable th) {
                fo.f(th);
                j45.b(th);
            }
            this.s.g(n);
        }

        @Override
        public final void cancel() {
            cz5 current = this.s;
            ez5 cancelled = ez5.CANCELLED;
            if (current != cancelled) {
                // s is set before the action runs, so a repeated cancel finds it cancelled and
                // does nothing; an error from the action goes to j45.b and upstream is still
                // cancelled.
                this.s = cancelled;
                try {
                    this.r.run();
                } catch (Throwable th) {
                    fo.f(th);
                    j45.b(th);
                }
                current.cancel();
            }
        }
    }
}
