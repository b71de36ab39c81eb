/*
 * CancellationException with a fixed message and a stack trace that is always empty.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopedFlowCancellationException extends CancellationException {

    @Override
    public final Throwable fillInStackTrace() {
        // Skipping stack capture keeps each construction cheap. The trace is an empty array, not
        // null.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }


    public ScopedFlowCancellationException() {
        super("Child of the scoped flow was cancelled");
    }
}
