/*
 * Lets several threads call onNext, onError and onComplete while the downstream receives one
 * signal at a time. Under the instance lock, the first caller becomes the emitter and the others
 * append their signal to a queue. The emitter delivers its own value outside the lock, then drains
 * the queue until it is empty or a terminal signal is met. Once done is set, later signals are
 * dropped, or, for errors, sent to RxJavaPlugins.
 */
package unnamed;

/**
 * Serializes access to the {@link Observer#onNext(Object)}, {@link Observer#onError(Throwable)} and
 * {@link Observer#onComplete()} methods of a downstream {@link Observer}.
 *
 * @param <T> the value type
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    public Disposable upstream;
    /**
     * True while some thread is delivering to downstream; it is read and written only under the
     * lock.
     */
    public boolean emitting;
    /**
     * Holds signals that arrived while emitting was true; it is created on first need and taken
     * whole by the drain loop.
     */
    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the checks outside the lock can return early; each check is repeated inside the
     * lock because another thread may set done in between.
     */
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // If no one is emitting, this thread claims emission and calls onComplete after
            // leaving the lock; otherwise the completion is queued for the emitter and done is
            // left unset here.
            if (!emitting) {

                done = true;
                emitting = true;
            } else {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>();
                    queue = q;
                }
                q.add(NotificationLite.COMPLETE);
                return;
            }
        }

        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        // An error after termination is not delivered downstream; it goes to the global handler.
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // While another thread is emitting, the error is placed in slot 0 of the queue's
                // head array and done is set at once, so later signals are dropped.
                if (emitting) {
                    done = true;

                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>();
                        queue = q;
                    }
                    NotificationLite.ErrorNotification g = new NotificationLite.ErrorNotification(e);
                    q.head[0] = g;

                    return;
                }
                done = true;
                emitting = true;

                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(e);
            return;
        }

        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable z) {
        if (DisposableHelper.validate(upstream, z)) {
            upstream = z;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T t) {
        if (done) {
            return;
        }
        // A null value disposes upstream and is turned into a NullPointerException through
        // onError, which ends the sequence.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>();
                    queue = q;
                }
                q.add(t);
                return;
            }

            // Claims emission; the downstream call below runs outside the lock, so other callers
            // can queue while it runs.
            emitting = true;
        }

        downstream.onNext(t);

        // emitting is cleared only when a pass finds no queue, inside the lock, so a signal queued
        // just before that check is still drained.
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Replays the queued notifications and stops once a terminal one was delivered.
            boolean terminal = false;
            Object[] array = q.head;
            drain:
            while (array != null) {
                // Each linked array holds up to four signals; a null slot ends that array's
                // entries.
                for (int i = 0; i < 4; i++) {
                    Object item = array[i];
                    if (item == null) {
                        break;
                    }
                    if (item == NotificationLite.COMPLETE) {
                        downstream.onComplete();
                        terminal = true;
                        break drain;
                    } else if (item instanceof NotificationLite.ErrorNotification) {
                        downstream.onError(((NotificationLite.ErrorNotification) item).e);
                        terminal = true;
                        break drain;
                    } else if (item instanceof NotificationLite.DisposableNotification) {
                        downstream.onSubscribe(null);
                    } else {
                        downstream.onNext((T) item);
                    }
                }
                // The slot after the four values links to the next array.
                array = (Object[]) array[4];
            }
            if (terminal) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        // Only the upstream is disposed; queued signals are left in place.
        upstream.dispose();
    }
}
