/*
 * Reduces a source sequence to at most one result. A single item is delivered through d on
 * completion, and an empty source completes through a. A second item disposes the source and fails
 * downstream with IllegalArgumentException. SingleElementObserver holds the first item in value
 * until completion.
 */
package unnamed;

public final class SingleElementObservable<T> extends ed3<T> {
    public final ow3<T> source;

    public static final class SingleElementObserver<T> implements vw3<T>, z61 {
        public final gd3<? super T> downstream;
        public boolean done;
        public z61 upstream;
        public T value;

        public SingleElementObserver(gd3<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void c(z61 disposable) {
            if (h71.f(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.c(this);
            }
        }

        @Override
        public final void e(T t) {
            if (this.done) {
                return;
            }
            // A non-null value means one item was already seen, so this second item ends the
            // stream. done blocks later signals, and upstream is disposed before the error is
            // sent.
            if (this.value != null) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.b(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = t;
        }

        @Override
        public final void b(Throwable e) {
            if (this.done) {
                // Errors that arrive after termination, including one that follows the
                // more-than-one failure, go to j45.b instead of downstream.
                j45.b(e);
                return;
            }
            this.done = true;
            this.downstream.b(e);
        }

        @Override
        public final void a() {
            if (this.done) {
                return;
            }
            this.done = true;
            T t = this.value;
            // value is cleared before delivery so that this observer no longer keeps the item
            // after completion.
            this.value = null;
            if (t == null) {
                this.downstream.a();
            } else {
                this.downstream.d(t);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }
    }

    public SingleElementObservable(ow3<T> source) {
        this.source = source;
    }

    @Override
    public final void b(gd3<? super T> observer) {
        this.source.d(new SingleElementObserver<>(observer));
    }
}
