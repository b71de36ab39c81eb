/*
 * A Single that, for each subscriber, schedules one task on the given scheduler and emits 0L once
 * 30000 milliseconds have passed. The task itself is the Disposable handed to the observer, so the
 * observer can dispose it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedLongObservable extends Single<Long> {
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final long timeoutMillis;

    public DelayedLongObservable(Scheduler scheduler) {
        this.timeoutMillis = 30000;
        this.unit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super Long> observer) {
        TimeoutTask timeoutTask = new TimeoutTask(observer);
        // onSubscribe runs before scheduling, so the observer already holds the task before the
        // task can fire.
        observer.onSubscribe(timeoutTask);
        DisposableHelper.c(timeoutTask, scheduler.scheduleDirect(timeoutTask, timeoutMillis, unit));
    }

    public static final class TimeoutTask extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final SingleObserver<? super Long> observer;

        public TimeoutTask(final SingleObserver<? super Long> observer) {
            this.observer = observer;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void run() {
            // The emitted value is always 0L, whatever the delay.
            observer.onSuccess(0L);
        }
    }
}
