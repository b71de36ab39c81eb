/*
 * Moves each value, completion and error from a source onto a worker of the given scheduler,
 * buffering in between, except for an of6 scheduler. ObserveOnObserver takes upstream signals in
 * c, e, a and b, queues items and calls schedule. A counter inherited from zx lets only one run()
 * drain at a time on the worker, which then emits downstream. A fused upstream queue replaces the
 * private buffer, and a downstream may fuse with this observer through i and poll.
 */
package unnamed;

public final class ObserveOnOperator<T> extends v0<T, T> {
    public final q75 scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnOperator(ow3 source, q75 scheduler, int capacityHint) {
        super(source);
        this.scheduler = scheduler;
        // Always false here, so an error goes downstream as soon as the worker sees it, and queued
        // items are dropped.
        this.delayError = false;
        this.bufferSize = capacityHint;
    }

    @Override
    public final void v(vw3<? super T> observer) {
        q75 scheduler = this.scheduler;
        // An of6 scheduler gets the downstream observer as it is; any other gets it wrapped with a
        // worker from scheduler.a().
        if (scheduler instanceof of6)
            o.d(observer);
        else
            o.d(new ObserveOnObserver<>(observer, scheduler.a(), delayError, bufferSize));
    }

    public static final class ObserveOnObserver<T> extends zx<T> implements vw3<T>, Runnable {
        public final vw3<? super T> downstream;

        public final q75.c worker;

        public final boolean delayError;

        public final int bufferSize;

        public kl5<T> queue;

        public z61 upstream;

        public Throwable error;

        public volatile boolean done;

        public volatile boolean disposed;

        /**
         * Mode granted in c: 1 means the upstream queue already holds every item, 2 means items
         * arrive in it later, and 0 means no fusion.
         */
        public int fusionMode;

        /**
         * Set by i; run() then only signals the downstream instead of polling and emitting.
         */
        public boolean outputFused;

        public ObserveOnObserver(vw3<? super T> actual, q75.c worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public final void a() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public final void b(Throwable e) {
            if (done) {
                j45.b(e);
                return;
            }
            // error is written before the volatile done, so a worker that reads done as true also
            // sees the error.
            error = e;
            done = true;
            schedule();
        }

        @Override
        public final void c(z61 disposable) {
            if (h71.f(upstream, disposable)) {
                upstream = disposable;
                if (disposable instanceof gp4) {
                    jp4 queueDisposable = (gp4) disposable;
                    // Asks for mode 7. A reply of 1 marks the stream done and drains at once; 2
                    // waits for e calls; anything else falls through to a private rr5 of
                    // bufferSize.
                    int requestFusion = queueDisposable.i(7);
                    if (requestFusion != 1) {
                        if (requestFusion == 2) {
                            fusionMode = requestFusion;
                            queue = queueDisposable;
                            downstream.c(this);
                            return;
                        }
                    } else {
                        fusionMode = requestFusion;
                        queue = queueDisposable;
                        done = true;
                        downstream.c(this);
                        schedule();
                        return;
                    }
                }
                queue = new rr5(bufferSize);
                downstream.c(this);
            }
        }

        @Override
        public final void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            upstream.dispose();
            worker.dispose();
            // If no drain is running, the queue is cleared here, and the increment keeps a later
            // schedule from starting one. A running drain sees disposed and clears the queue in
            // checkTerminated.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        @Override
        public final void e(T t) {
            if (done) {
                return;
            }
            // In mode 2 the item is already in the upstream queue, so e only wakes the drain.
            if (fusionMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        /**
         * Returns true when draining must stop. With delayError false, being done with an error
         * clears even three queued items and signals at once; with it true, the signal waits until
         * the queue is empty.
         */
        public final boolean checkTerminated(boolean isDone, boolean empty, vw3<? super T> observer) {
            if (disposed) {
                queue.clear();
                return true;
            }
            if (isDone) {
                Throwable err = error;
                if (delayError) {
                    if (empty) {
                        disposed = true;
                        if (err != null) {
                            observer.b(err);
                        } else {
                            observer.a();
                        }
                        worker.dispose();
                        return true;
                    }
                    return false;
                } else if (err != null) {
                    disposed = true;
                    queue.clear();
                    observer.b(err);
                    worker.dispose();
                    return true;
                } else if (empty) {
                    disposed = true;
                    observer.a();
                    worker.dispose();
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }

        public final void schedule() {
            // Only the caller that moves the counter from 0 submits run(); later calls just raise
            // it so the active drain loops again.
            if (getAndIncrement() == 0) {
                worker.b(this);
            }
        }

        // Drains on the worker; in fused mode only signals the downstream that items are available.
        @Override // java.lang.Runnable
        public final void run() {
            T item;
            if (outputFused) {
                int missed = 1;
                while (!disposed) {
                    boolean isDone = done;
                    Throwable err = error;
                    if (!delayError && isDone && err != null) {
                        disposed = true;
                        downstream.b(error);
                        worker.dispose();
                        return;
                    }
                    downstream.e(null);
                    if (isDone) {
                        disposed = true;
                        Throwable err2 = error;
                        if (err2 != null) {
                            downstream.b(err2);
                        } else {
                            downstream.a();
                        }
                        worker.dispose();
                        return;
                    }
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
                return;
            }
            kl5 localQueue = queue;
            vw3<? super T> observer = downstream;
            int missed = 1;
            while (!checkTerminated(done, localQueue.isEmpty(), observer)) {
                while (true) {
                    boolean isDone = done;
                    try {
                        // A fused upstream queue may throw here; that disposes upstream and worker
                        // and sends the exception downstream.
                        item = (T) localQueue.poll();
                    } catch (Throwable ex) {
                        fo.f(ex);
                        disposed = true;
                        upstream.dispose();
                        localQueue.clear();
                        observer.b(ex);
                        worker.dispose();
                        return;
                    }
                    boolean isEmpty = item == null ? true : false;
                    if (!checkTerminated(isDone, isEmpty, observer)) {
                        if (!isEmpty) {
                            observer.e(item);
                        } else {
                            // Subtracts the work already seen. If the counter was 3 when the queue
                            // ran dry, missed becomes 2 and the loop repeats; the next pass
                            // subtracts 2, reaches 0 and exits.
                            missed = addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                            break;
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        @Override
        public final int i(int requestedMode) {
            // Only bit 2 is honoured; a request for mode 1 alone gets 0.
            if ((requestedMode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public final T poll() throws Exception {
            return queue.poll();
        }
    }
}
