/*
 * Delays each upstream signal by scheduling it on one scheduler worker per subscriber. The delay
 * is fixed at 500 ms. Items and completion wait the full delay. Because delayError is always false
 * here, an error is scheduled with a delay of 0. Completion and error tasks dispose the worker
 * after delivering. dispose() stops both the upstream and the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayOperator<T> extends v0<T, T> {
    public final long delayMillis;
    public final TimeUnit unit;
    public final q75 scheduler;
    public final boolean delayError;

    public DelayOperator(ow3 source, q75 scheduler) {
        super(source);
        // The delay does not come from a parameter: every instance uses 500 ms and never delays
        // errors.
        long delay = 500L;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.delayMillis = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = false;
    }

    @Override
    public final void v(vw3<? super T> observer) {
        vw3 target;
        boolean delayError = this.delayError;
        if (delayError) {
            target = observer;
        } else {
            // Without delayed errors, the downstream observer is wrapped in od5 before events are
            // handed to it.
            target = new od5<>(observer);
        }
        // One worker is taken per subscription, and every task for that subscriber is scheduled on
        // it.
        q75.c worker = scheduler.a();
        ow3 upstream = this.o;
        upstream.d(new DelayObserver<>(target, delayMillis, unit, worker, delayError));
    }

    public static final class DelayObserver<T> implements vw3<T>, z61 {
        public z61 upstream;
        public final vw3<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final q75.c worker;
        public final boolean delayError;

        public DelayObserver(vw3<? super T> observer, long delay, TimeUnit unit, q75.c worker, boolean delayError) {
            this.downstream = observer;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public final void c(z61 disposable) {
            // Only when h71.f accepts the disposable is it stored and this observer passed
            // downstream.
            if (h71.f(this.upstream, disposable)) {
                this.upstream = disposable;
                downstream.c(this);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public final void a() {
            CompleteTask task = new CompleteTask();
            worker.c(task, delay, unit);
        }

        @Override
        public final void b(Throwable error) {
            long effectiveDelay;
            // With delayError false, an error is scheduled at 0 ms while earlier items are each
            // scheduled at 500 ms.
            if (delayError) {
                effectiveDelay = delay;
            } else {
                effectiveDelay = 0L;
            }
            ErrorTask task = new ErrorTask(error);
            worker.c(task, effectiveDelay, unit);
        }

        @Override
        public final void e(T value) {
            NextTask task = new NextTask(value);
            worker.c(task, delay, unit);
        }

        public final class CompleteTask implements Runnable {
            @Override
            public final void run() {
                vw3<? super T> observer = downstream;
                // The finally block disposes the worker even if downstream.a() throws, so no later
                // task runs on it.
                try {
                    observer.a();
                } finally {
                    worker.dispose();
                }
            }
        }

        public final class ErrorTask implements Runnable {
            public final Throwable error;

            public ErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public final void run() {
                vw3<? super T> observer = downstream;
                try {
                    Throwable error = this.error;
                    observer.b(error);
                } finally {
                    // The worker is released after the error is delivered, whether or not delivery
                    // throws.
                    worker.dispose();
                }
            }
        }

        public final class NextTask implements Runnable {
            public final T value;

            public NextTask(T value) {
                this.value = value;
            }

            @Override
            public final void run() {
                // The worker is not disposed here, so later items and the terminal signal can
                // still be scheduled.
                downstream.e(value);
            }
        }
    }
}
