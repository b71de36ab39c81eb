/*
 * Operator that subscribes a SourceSubscriber to the wrapped source. The subscriber requests
 * everything from upstream at once and passes items on only while the downstream still has
 * requests outstanding. Its AtomicLong base holds that outstanding count. If an item arrives when
 * the count is zero, it cancels upstream and signals an error rather than buffering.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableSourceWrapper<T> extends d0<T, T> {
  public FlowableSourceWrapper(final et1<T> flowable) {
    super(flowable);
  }

  @Override
  public final void f(final yy5<? super T> subscriber) {
    p.e(new SourceSubscriber<>(subscriber));
  }

  public static final class SourceSubscriber<T> extends AtomicLong implements zt1<T>, cz5 {
    public final yy5<? super T> downstream;

    public SourceSubscriber(final yy5<? super T> downstream) {
      this.downstream = downstream;
    }

    public cz5 upstream;
    public boolean done;

    @Override
    public final void f(final cz5 subscription) {
      if (ez5.d(upstream, subscription)) {
        upstream = subscription;
        downstream.f(this);
        // An unbounded upstream request means upstream never waits; downstream pacing is done by
        // this object's own counter.
        subscription.g(Long.MAX_VALUE);
      }
    }

    @Override
    public final void g(final long delta) {
      if (ez5.c(delta))
        fo.a(this, delta);
    }

    @Override
    public final void cancel() {
      upstream.cancel();
    }

    @Override
    public final void e(final T o) {
      if (done)
        return;

      // Each delivered item uses up one of the requested items, subtracted by fo.d.
      if (get() != 0L) {
        downstream.e(o);
        fo.d(this, 1L);
      } else {
        upstream.cancel();
        b(new al3("could not emit value due to lack of requests"));
      }
    }

    @Override
    public final void a() {
      if (done)
        return;

      done = true;
      downstream.a();
    }

    @Override
    public final void b(final Throwable throwable) {
      // After a terminal signal, a later error goes to j45.b instead, so downstream sees at most
      // one of a or b.
      if (done)
        j45.b(throwable);
      else {
        done = true;
        downstream.b(throwable);
      }
    }
  }
}
