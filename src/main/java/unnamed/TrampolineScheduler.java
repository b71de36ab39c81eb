/*
 * Runs work on the calling thread. Direct scheduling runs a task at once, or after sleeping
 * through its delay on the caller. A worker keeps tasks in a priority queue ordered by due time,
 * then by arrival count. The first caller to enqueue drains that queue, including tasks that the
 * running tasks add, while other callers only add. A delayed worker task sleeps inside its own run
 * until it is due.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executes tasks on the caller's thread immediately.
 */
public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public final Disposable scheduleDirect(Runnable run) {
        Objects.requireNonNull(run, "run is null");
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay. An interrupt skips the task, restores the
            // interrupt flag and reports the exception.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null");
            run.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new TrampolineScheduler.TrampolineWorker();
    }

    public static final class TrampolineWorker extends Scheduler.Worker {
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        /**
         * Counts enqueue calls the drain loop has not yet accounted for; 0 means no call is
         * draining.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Gives each task an increasing sequence number, so tasks with equal due times run in the
         * order they were added.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The due time is in milliseconds; for example, now 1000 with a 2-second delay gives
            // 3000. The queue orders by it, and SleepingRunnable waits until it.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            Runnable decoratedRun = new SleepingRunnable(run, this, execTime);
            return enqueue(decoratedRun, execTime);
        }

        public final Disposable enqueue(Runnable run, long execTime) {
            // After dispose, new tasks are dropped and an empty disposable is returned.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // Only the call that raises wip from 0 drains. Any other call only leaves its task in
            // the queue, so a task scheduled from inside a running task runs after it, not nested
            // within it.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;

                for (;;) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    timedRunnable = queue.poll();
                    if (timedRunnable == null) {
                        // Subtracts the calls already seen. A nonzero result means more were
                        // enqueued meanwhile, so polling continues; for example, missed 1 with wip
                        // raised to 2 leaves 1.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else {
                        // A task marked disposed by AppendToQueueTask is skipped even if it has
                        // already been polled.
                        if (!timedRunnable.disposed) {
                            timedRunnable.run.run();
                        }
                    }
                }
            }

            // Reached only when another call is draining, because the drain loop leaves only by
            // returning; the disposable marks the task disposed and removes it from the queue.
            AppendToQueueTask task = new AppendToQueueTask(timedRunnable);
            return new RunnableDisposable(task);
        }

        @Override
        public final Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public final void dispose() {
            // Only sets the flag. The drain loop clears the queue on its next pass, and
            // SleepingRunnable checks the flag before and after sleeping.
            disposed = true;
        }

        public final class AppendToQueueTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public AppendToQueueTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public final void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class TimedRunnable implements Comparable {
        public final Runnable run;

        public final long execTime;

        public final int count;

        public volatile boolean disposed;

        public TimedRunnable(Runnable run, Long execTime, int count) {
            this.run = run;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public final int compareTo(Object o) {
            TimedRunnable that = (TimedRunnable) o;
            // The earlier due time comes first, and ties fall back to count; for example, two
            // tasks due at 3000 with counts 4 and 5 run 4 first.
            int result = execTime < that.execTime ? -1 : (execTime > that.execTime ? 1 : 0);
            if (result == 0) {
                return count < that.count ? -1 : (count > that.count ? 1 : 0);
            }
            return result;
        }
    }

    public static final class SleepingRunnable implements Runnable {
        public final Runnable run;

        public final TrampolineWorker worker;

        public final long execTime;

        public SleepingRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            this.run = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            if (worker.disposed) {
                return;
            }

            // Sleeps the remaining gap; for example, due at 3000 with now at 2500 sleeps 500 ms,
            // and a due time already passed runs at once.
            long timeDiff = worker.now(TimeUnit.MILLISECONDS);
            long execTime = this.execTime;
            if (execTime > timeDiff) {
                try {
                    Thread.sleep(execTime - timeDiff);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(e);
                    return;
                }
            }
            // Rechecks because the worker may have been disposed during the sleep.
            if (!worker.disposed) {
                run.run();
            }
        }
    }

}
