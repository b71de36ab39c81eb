/*
 * Forwards an item downstream only if no newer item has arrived by the time its task runs, using a
 * fixed 500 ms timeout. DebounceSubscriber gives each incoming item a rising index, wraps it in a
 * DebounceTask that carries that index, and hands the task to its worker together with the
 * timeout. A task emits only while its index is still the latest one. Completion runs the held
 * task before completing downstream, while an error is passed on without running it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceOperator<T> extends v0<T, T> {
    public final q75 scheduler;
    /**
     * Always 500, set by the constructor, and paired with unit, which is always
     * TimeUnit.MILLISECONDS.
     */
    public final long timeoutMillis;
    public final TimeUnit unit;

    public static final class DebounceSubscriber<T> implements vw3<T>, z61 {
        public final vw3<? super T> downstream;
        /**
         * Set by a() or b(). Once it is true, e and a return at once, and a later error goes to
         * j45.b instead of downstream.
         */
        public boolean done;
        /**
         * Counts the items seen so far. It is volatile so that DebounceTask.run sees the value
         * last written by e when it compares tokens.
         */
        public volatile long index;
        /**
         * Task for the most recent item. Each call to e replaces it, and a() runs it as a final
         * flush.
         */
        public DebounceTask pendingTask;
        public final q75.c worker;
        public final long timeout;
        public final TimeUnit timeUnit;
        public z61 upstream;

        public DebounceSubscriber(vw3<? super T> observer, long timeout, TimeUnit timeUnit, q75.c worker) {
            this.downstream = observer;
            this.timeout = timeout;
            this.timeUnit = timeUnit;
            this.worker = worker;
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
            // Token for this item: the first item gets 1, the second 2, and so on. Once index
            // moves past a task's token, that task can no longer emit.
            long idx = this.index + 1;
            this.index = idx;
            // The previous task is passed to h71.a before its replacement is created. Even if it
            // still runs, its token no longer equals index, so it emits nothing. Example: items A
            // then B get tokens 1 and 2 and leave index at 2, so only B's task can emit.
            DebounceTask debounceTask = this.pendingTask;
            if (debounceTask != null) {
                h71.a(debounceTask);
            }
            DebounceTask<T> task = new DebounceTask<>(t, idx, this);
            this.pendingTask = task;
            h71.c(task, this.worker.c(task, this.timeout, this.timeUnit));
        }

        @Override
        public final void b(Throwable e) {
            if (this.done) {
                j45.b(e);
                return;
            }
            // Unlike a(), this method does not run the pending task, so a held item is not sent
            // ahead of the error here.
            DebounceTask debounceTask = this.pendingTask;
            if (debounceTask != null) {
                h71.a(debounceTask);
            }
            this.done = true;
            this.downstream.b(e);
            this.worker.dispose();
        }

        @Override
        public final void a() {
            if (this.done) {
                return;
            }
            // done is set before the flush, so e returns early for any later item and index stays
            // fixed while the last task runs.
            this.done = true;
            DebounceTask debounceTask = this.pendingTask;
            if (debounceTask != null) {
                h71.a(debounceTask);
            }
            // Runs the pending task directly on this thread, so the last held item is sent before
            // completion. The token check still applies, and emitted prevents a second send if the
            // worker also runs the task. Example: items 1 and 2, then completion, leave index at 2
            // and a task holding token 2, which matches and emits item 2.
            if (debounceTask != null) {
                debounceTask.run();
            }
            this.downstream.a();
            this.worker.dispose();
        }

        @Override
        public final void dispose() {
            // Releases upstream and then the worker. Unlike a() and b(), it leaves done unset and
            // does not touch pendingTask.
            this.upstream.dispose();
            this.worker.dispose();
        }

        public static final class DebounceTask<T> extends AtomicReference<z61> implements Runnable, z61 {
            public final AtomicBoolean emitted = new AtomicBoolean();
            public final DebounceSubscriber<T> owner;
            public final long token;
            public final T value;

            public DebounceTask(T value, long token, DebounceSubscriber<T> owner) {
                this.value = value;
                this.token = token;
                this.owner = owner;
            }

            @Override
            public final void run() {
                // compareAndSet lets each task emit at most once, whether the worker runs it or
                // a() does.
                if (this.emitted.compareAndSet(false, true)) {
                    DebounceSubscriber<T> debounceSubscriber = this.owner;
                    // Only emit if no newer item arrived since this task was scheduled
                    if (this.token == debounceSubscriber.index) {
                        debounceSubscriber.downstream.e(this.value);
                        h71.a(this);
                    }
                }
            }

            @Override
            public final void dispose() {
                h71.a(this);
            }
        }
    }

    public DebounceOperator(ow3 observableSource, q75 scheduler) {
        super(observableSource);
        // The timeout is fixed here at 500 ms. No constructor argument changes it.
        this.timeoutMillis = 500;
        this.unit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void v(vw3<? super T> observer) {
        // Each subscription gets its own DebounceSubscriber and a fresh worker from scheduler.a(),
        // so index and pendingTask are not shared between subscriptions. The observer is wrapped
        // in od5 before it is passed in.
        this.o.d(new DebounceSubscriber<>(new od5<>(observer), this.timeoutMillis, this.unit, this.scheduler.a()));
    }
}
