/*
 * Bridges an HTTP call's callbacks to a one-shot resumer. A response resumes it with the headers.
 * A failure is dropped if the resumer's delegate is cancelled; otherwise it becomes the cause of
 * the preset exception, which is then resumed as a failure result.
 */
package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationCallback implements HttpCallback {
    public final OnceResumer<ResponseHeaders> continuation;
    public final IOException exception;

    public ContinuationCallback(OnceResumer<ResponseHeaders> continuation, IOException exception) {
        this.continuation = continuation;
        this.exception = exception;
    }

    @Override
    public final void onResponse(HttpCall call, ResponseHeaders response) {
        this.continuation.resumeOnce(response);
    }

    @Override
    public final void onFailure(HttpCall call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (!this.continuation.delegate.isCancelled()) {
            // Throwable.initCause throws IllegalStateException if the preset exception already has
            // a cause, so each instance can serve only one failure.
            this.exception.initCause(exception);
            this.continuation.resumeWith(ResultKt.createFailure(this.exception));
        }
    }
}
