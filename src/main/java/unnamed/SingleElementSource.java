/*
 * Turns an ow3 source into a pl5 that yields exactly one item. The single item is delivered
 * through d on completion. An empty source ends with NoSuchElementException. A second item ends
 * with IllegalArgumentException and disposes the upstream. The done flag makes sure the downstream
 * sees at most one terminal signal.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementSource<T> extends pl5<T> {
    public final ow3<? extends T> source;

    public SingleElementSource(ow3 source) {
        this.source = source;
    }

    @Override
    public final void g(gm5<? super T> observer) {
        // The default value is null, so an empty source always fails instead of falling back to a
        // value.
        SingleElementObserver<T> subscriber = new SingleElementObserver<>(observer, null);
        source.d(subscriber);
    }

    public static final class SingleElementObserver<T> implements vw3<T>, z61 {
        public z61 upstream;
        public T value;
        public boolean done;
        public final gm5<? super T> downstream;
        public final T defaultValue;

        public SingleElementObserver(gm5<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void a() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // Clears the stored item before delivering it.
            value = null;

            if (v == null) {
                v = defaultValue;
            }

            if (v != null) {
                downstream.d(v);
            } else {
                // Reached when nothing arrived and there is no default, for example when the
                // source completes with no items.
                downstream.b(new NoSuchElementException());
            }
        }

        @Override
        public final void b(Throwable t) {
            if (done) {
                // Errors that arrive after termination go to j45.b rather than downstream.
                j45.b(t);
                return;
            }
            done = true;
            downstream.b(t);
        }

        @Override
        public final void c(z61 d) {
            if (h71.f(this.upstream, d)) {
                upstream = d;
                downstream.c(this);
            }
        }

        @Override
        public final void e(T t) {
            if (done) {
                return;
            }
            // For the items A then B: A is stored, and B triggers the error and disposes upstream.
            // A completion that follows is ignored because done is set.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.b(new IllegalArgumentException("Sequence contains more than one element!"));
            } else {
                value = t;
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }
    }
}
