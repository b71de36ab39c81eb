/*
 * Combines several observable sources: once every source has emitted at least once, each new value
 * from any source produces a snapshot of the latest value from all sources, which goes through the
 * combiner and downstream. subscribeActual builds a coordinator with one inner observer per
 * source, gives the coordinator to the downstream as its disposable, then subscribes the sources
 * in order. Inner observers write the shared latest array under the coordinator's lock and enqueue
 * copies. drain, guarded by the coordinator's atomic counter, is the one place that calls the
 * combiner and the downstream, and it also reports errors and completion gathered by the inner
 * observers.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestSource<T, R> extends Observable<R> {
    public final int bufferSize;
    public final ThrowingFunction<? super Object[], ? extends R> combiner;
    public final ObservableSourceBase<? extends T>[] sources;

    public CombineLatestSource(ObservableSourceBase<? extends T>[] sourcesArray, ThrowingFunction<? super Object[], ? extends R> combiner, int bufferSize) {
        this.sources = sourcesArray;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> observer) {
        ObservableSourceBase<? extends T>[] sourcesArray = this.sources;
        Objects.requireNonNull(sourcesArray);
        int length = sourcesArray.length;
        // With no sources nothing can ever be combined, so the observer gets an empty disposable
        // and completes at once, and no coordinator is built.
        if (length == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }

        final CombineLatestCoordinator<T, R> coordinator = new CombineLatestCoordinator<T, R>(observer, combiner, length, bufferSize);

        // subscribe each source to its inner observer until the coordinator is done or cancelled
        final CombineLatestInnerObserver[] observers = coordinator.inners;
        int count = observers.length;
        // The downstream holds the coordinator before any source is subscribed, so disposing
        // during subscription sets cancelled and stops the loop below early.
        coordinator.downstream.onSubscribe(coordinator);
        for (int i = 0; i < count; i++) {
            if (coordinator.done || coordinator.cancelled) {
                return;
            }
            sourcesArray[i].subscribe(observers[i]);
        }

    }

    /**
     * The inherited integer counts pending drain requests. latest holds one slot per source and is
     * set to null when cleared; every inner callback treats a null latest as terminated and
     * returns.
     */
    public static final class CombineLatestCoordinator<T, R> extends AtomicInteger implements Disposable2 {
        public volatile boolean cancelled;
        /**
         * Number of sources that completed after having emitted; once it reaches the source count,
         * done is set.
         */
        public int completedCount;
        public final ThrowingFunction<? super Object[], ? extends R> combiningFunction;
        public final boolean delayErrors;
        public volatile boolean done;
        public final Observer2<? super R> downstream;
        /**
         * Number of slots in latest that already hold a value; snapshots are queued only once it
         * equals the source count.
         */
        public int filledCount;
        public final ErrorCollector errors = new ErrorCollector();
        /**
         * Read and written only inside synchronized blocks on this coordinator.
         */
        public Object[] latest;
        public final CombineLatestInnerObserver<T, R>[] inners;
        public final LinkedArrayQueue<Object[]> queue;

        public CombineLatestCoordinator(Observer2<? super R> observer, ThrowingFunction<? super Object[], ? extends R> combiner, int numberOfSources, int bufferSize) {
            this.downstream = observer;
            this.combiningFunction = combiner;
            this.delayErrors = false;
            this.latest = new Object[numberOfSources];

            CombineLatestInnerObserver<T, R>[] combineLatestInnerObservers = new CombineLatestInnerObserver[numberOfSources];
            for (int i = 0; i < numberOfSources; i++) {
                combineLatestInnerObservers[i] = new CombineLatestInnerObserver<T, R>(this, i);
            }

            this.inners = combineLatestInnerObservers;
            this.queue = new LinkedArrayQueue<Object[]>(bufferSize);
        }

        // disposes every inner observer
        public final void cancelSources() {
            for (CombineLatestInnerObserver<T, R> o : inners) {
                DisposableHelper.dispose(o);
            }
        }

        // delivers queued value arrays through the combiner to the downstream observer
        public final void drain() {
            // Only the caller that moves the counter from 0 runs the loop; concurrent callers just
            // raise the counter so the running loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }

            // Example: entering sets the counter to 1; two more calls while draining raise it to
            // 3. On an empty queue addAndGet(-1) gives 2, so the loop polls again; the next empty
            // poll gives addAndGet(-2) = 0 and the method returns.
            int missed = 1;
            final LinkedArrayQueue<Object[]> queue = this.queue;
            final Observer2<? super R> actual = this.downstream;
            final boolean delayError = this.delayErrors;

            for (; ; ) {

                if (cancelled) {
                    clear(queue);
                    return;
                }

                // delayErrors is false from the constructor, so any recorded error ends the stream
                // at once and queued snapshots are dropped.
                if (!delayError) {
                    Throwable e = errors.get();
                    if (e != null) {
                        cancelSources();
                        clear(queue);
                        actual.onError(errors.terminate());
                        return;
                    }
                }

                // done is read before polling, so a snapshot queued just before completion is
                // still emitted before onComplete.
                boolean d = done;
                Object[] objects = queue.poll();
                boolean empty = objects == null;

                if (d && empty) {
                    clear(queue);
                    Throwable ex = errors.terminate();
                    if (ex == null) {
                        actual.onComplete();
                    } else {
                        actual.onError(ex);
                    }
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    R output;
                    try {
                        // Each queued array is a clone, so the combiner may keep or alter it
                        // without touching latest.
                        output = combiningFunction.apply(objects);
                        Objects.requireNonNull(output, "The combiner returned a null value");
                    } catch (Throwable ex) {
                        // Fatal errors are rethrown; any other failure, including a null result,
                        // becomes the stream's terminal error and cancels every source.
                        Utils.rethrowFatal(ex);
                        errors.tryAdd(ex);
                        cancelSources();
                        clear(queue);
                        actual.onError(errors.terminate());
                        return;
                    }
                    actual.onNext(output);
                }
            }
        }

        /**
         * Nulling latest under the lock makes later inner callbacks return early, so nothing new
         * is queued after the queue is emptied.
         */
        public final void clear(LinkedArrayQueue<?> queue) {
            synchronized (this) {
                latest = null;
            }
            queue.clear();
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;
                cancelSources();
                // Clears here only when no drain is running; otherwise the running drain sees
                // cancelled on its next pass and clears the queue itself.
                if (getAndIncrement() == 0) {
                    clear(queue);
                }
            }
        }
    }

    /**
     * The inherited reference holds this source's upstream disposable, set once in onSubscribe and
     * disposed through cancelSources.
     */
    public static final class CombineLatestInnerObserver<T, R> extends AtomicReference<Disposable2> implements Observer2<T> {
        public final CombineLatestCoordinator<T, R> parent;
        public final int index;

        public CombineLatestInnerObserver(CombineLatestCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public final void onComplete() {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;

            boolean complete;
            synchronized (parent) {
                Object[] latest = parent.latest;
                if (latest == null) {
                    return;
                }
                Object o = latest[index];
                // A source that completes without ever emitting leaves its slot empty forever, so
                // no combination is possible; the coordinator is marked done and the other sources
                // are cancelled.
                if (o == null) {
                    complete = true;
                } else {
                    complete = false;
                }
                // Example with 3 sources that all emitted: the first two completions raise
                // completedCount to 1 and 2; the third reaches 3, which equals the length, so done
                // is set.
                if (complete || ++parent.completedCount == latest.length) {
                    parent.done = true;
                }
            }
            if (complete) {
                parent.cancelSources();
            }
            parent.drain();
        }

        @Override
        public final void onError(Throwable e) {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;
            // When tryAdd reports false, the error goes to RxJavaPlugins.onError instead of
            // downstream.
            if (parent.errors.tryAdd(e)) {
                boolean complete = true;
                // delayErrors is always false here, so complete stays true and every source is
                // cancelled before draining.
                if (parent.delayErrors) {
                    synchronized (parent) {
                        final Object[] latest = parent.latest;
                        if (latest == null) {
                            return;
                        }
                        Object o = latest[index];
                        if (o == null) {
                            complete = true;
                        } else {
                            complete = false;
                        }
                        if (complete || ++parent.completedCount == latest.length) {
                            parent.done = true;
                        }
                    }
                }
                if (complete) {
                    parent.cancelSources();
                }
                parent.drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void onSubscribe(Disposable2 d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onNext(T t) {
            CombineLatestCoordinator<T, R> parent = this.parent;
            int index = this.index;
            final Object[] latest;
            boolean canEmit;
            synchronized (parent) {
                latest = parent.latest;
                if (latest == null) {
                    return;
                }
                Object o = latest[index];
                int f = parent.filledCount;
                // Only the first value from a source raises filledCount. Example with 2 sources: A
                // emits, f becomes 1 and nothing is queued; B emits, f becomes 2 and a snapshot is
                // queued; A emits again, f stays 2 and a new snapshot is queued.
                if (o == null) {
                    f++;
                    parent.filledCount = f;
                }
                latest[index] = t;
                if (f == latest.length) {
                    // Cloning keeps later writes to latest from changing a snapshot already in the
                    // queue.
                    parent.queue.offer(latest.clone());
                    canEmit = true;
                } else {
                    canEmit = false;
                }
            }
            // drain is called outside the lock so the combiner and downstream never run while the
            // coordinator is locked.
            if (canEmit) {
                parent.drain();
            }
        }
    }
}
