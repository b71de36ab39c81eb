/*
 * Holds the outcome of an operation that finishes once, either with a result or with an exception,
 * and runs completion listeners afterwards. The state fields are guarded by lock. Listeners live
 * in a ListenerQueue that is drained after each completion and after each listener is added, so a
 * listener added after completion still runs.
 */
package unnamed;

public final class CompletableTask<ResultT> {
    public boolean complete;
    public Object result;
    public final ListenerQueue listeners = new ListenerQueue();
    public final Object lock = new Object();
    public Exception exception;

    /**
     * Wraps the callback with the shared converter, then drains at once if the task is already
     * complete.
     */
    public final CompletableTask addOnCompleteListener(ResultCallback5<ResultT> resultCallback5) {
        this.listeners.addListener(new ListenerWrapper(SharedInstances.converter, resultCallback5));
        notifyListeners();
        return this;
    }

    public final ResultT getResult() {
        ResultT resultT;
        synchronized (this.lock) {
            if (this.complete) {
                if (this.exception != null) {
                    // A failed task throws on read, wrapping the stored exception.
                    throw new FailureResult(this.exception);
                }
                resultT = (ResultT) this.result;
            } else {
                throw new IllegalStateException("Task is not yet complete");
            }
        }
        return resultT;
    }

    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            successful = this.complete && this.exception == null;
        }
        return successful;
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            // Completion happens at most once, and a second setResult or setException throws.
            if (!this.complete) {
                this.complete = true;
                this.exception = exception;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }
        // Draining happens outside lock, so listener code never runs while the task's lock is
        // held.
        this.listeners.drain(this);
    }

    public final void setResult(Object result) {
        synchronized (this.lock) {
            if (!this.complete) {
                this.complete = true;
                this.result = result;
            } else {
                throw new IllegalStateException("Task is already complete");
            }
        }
        this.listeners.drain(this);
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            if (!this.complete) {
                // Listeners added before completion stay queued until setResult or setException
                // drains them.
                return;
            }
        }
        this.listeners.drain(this);
    }
}
