/*
 * Base observer that sits between an upstream source and a downstream observer and also exposes
 * the upstream's queue, so subclasses can pull values once fusion is negotiated. onSubscribe must
 * run first. It records the upstream and captures its queue, and clear, isEmpty and requestFusion
 * rely on that queue.
 */
package unnamed;

public abstract class BasicFuseableObserver<T, R> implements Observer2<T>, Queue2<R> {
    public Disposable2 upstream;
    public Queue2<T> queue;
    public final Observer2<? super R> downstream;
    /**
     * Makes terminal events one-shot. The first onComplete or onError goes downstream, and any
     * later error goes to RxJavaPlugins.onError.
     */
    public boolean done;
    public int sourceMode;

    public BasicFuseableObserver(Observer2<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            RxJavaPlugins.onError(e);
        } else {
            this.done = true;
            this.downstream.onError(e);
        }
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
        if (RxUtil.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof Queue2) {
                this.queue = (Queue2) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    public final void fail(Throwable e) {
        // A fatal throwable is rethrown here, before the upstream is disposed and the error is
        // routed downstream.
        Utils.rethrowFatal(e);
        this.upstream.dispose();
        this.onError(e);
    }

    public final int requestFusion(int mode) {
        QueueFusion fusion = this.queue;
        // Fusion is negotiated only when the upstream exposed a queue and the requested mode has
        // the 4 bit clear; otherwise the result is 0.
        if (fusion != null && (mode & 4) == 0) {
            int fusedMode = fusion.negotiateFusion(mode);
            if (fusedMode != 0) {
                this.sourceMode = fusedMode;
            }
            return fusedMode;
        }
        return 0;
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
