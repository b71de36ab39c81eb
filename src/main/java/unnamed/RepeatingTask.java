/*
 * Runs a task and then resubmits itself to the executor, so the task repeats back to back until
 * dispose. secondFuture holds the future of the latest resubmission and firstFuture one handed in
 * through setFirstFuture. Both slots use DISPOSED as a terminal marker, so a future that arrives
 * after dispose is cancelled instead of stored. runnerThread records the thread running call, and
 * a cancel interrupts only when the caller is a different thread.
 */
package unnamed;
import io.jsonwebtoken.impl.lang.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class RepeatingTask
        implements Callable, Disposable {
    public final Runnable task;

    public final AtomicReference<Future<?>> firstFuture;

    public final AtomicReference<Future<?>> secondFuture;

    public final ExecutorService executor;

    /**
     * Set at the start of call and cleared at its end. Compared with the current thread to decide
     * whether a cancel may interrupt.
     */
    public Thread runnerThread;

    // Marker stored in both slots once the task has been disposed
    public static final FutureTask<Void> DISPOSED =
            new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public RepeatingTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<Future<?>>();
        this.secondFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    @Override
    public final Object call() throws Exception {
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // The next run is submitted before its future is published; if dispose has already
            // happened, the loop below cancels it.
            Future<?> future = executor.submit(this);
            for (; ; ) {
                Future<?> current = secondFuture.get();
                if (current == DISPOSED) {
                    // Here runnerThread is normally this thread, so the new run is cancelled
                    // without an interrupt.
                    future.cancel(runnerThread != Thread.currentThread());
                    break;
                }
                // On a lost race the slot is re-read, so a concurrent dispose's marker is never
                // overwritten.
                if (secondFuture.compareAndSet(current, future)) {
                    break;
                }
            }
            runnerThread = null;
        } catch (Throwable ex) {
            runnerThread = null;
            // If task.run or submit throws, no next run is scheduled, so the repetition stops and
            // the error goes to RxJavaPlugins.
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override
    public final void dispose() {
        // getAndSet makes dispose idempotent: a second call finds DISPOSED in both slots and
        // cancels nothing.
        Future<?> current = firstFuture.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.cancel(runnerThread != Thread.currentThread());
        }
        current = secondFuture.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.cancel(runnerThread != Thread.currentThread());
        }
    }

    public final void setFirstFuture(Future<?> f) {
        for (; ; ) {
            Future<?> current = firstFuture.get();
            if (current == DISPOSED) {
                // This future arrived after dispose, so it is cancelled rather than kept.
                f.cancel(runnerThread != Thread.currentThread());
                return;
            }
            if (firstFuture.compareAndSet(current, f)) {
                return;
            }
        }
    }

}
