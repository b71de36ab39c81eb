/*
 * Bridges a status callback to a task result. On a status for which g() is true, the pending
 * operation is read as a BasePendingResult, checked as not yet consumed, given a zero-length wait,
 * checked as ready, and its value is mapped and set on resultSource. On any other status, an error
 * built from the status is set instead.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PendingResultCallback implements PendingOperation.StatusCallback {
    public final PendingOperation operation;
    public final TaskResultSource resultSource;
    public final PendingResults.ResultMapper mapper;

    public PendingResultCallback(PendingOperation operation, TaskResultSource resultSource, PendingResults.ResultMapper mapper) {
        this.operation = operation;
        this.resultSource = resultSource;
        this.mapper = mapper;
    }

    @Override
    public final void onStatus(Status status) {
        if (status.g()) {
            PendingOperation pending = this.operation;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BasePendingResult result = (BasePendingResult) pending;
            Objects.requireNonNull(result);
            // Throws with the given message if the result was already taken, so each result is
            // read at most once.
            Conditions.checkState(!result.j, "Result has already been consumed.");
            try {
                // the result is already there, so this wait does not block
                if (!result.d.await(0L, unit)) {
                    result.e(Status.w);
                }
            } catch (InterruptedException e) {
                result.e(Status.u);
            }
            // The readiness check must pass before h() is read.
            Conditions.checkState(result.f(), "Result is not ready.");
            OperationResult value = result.h();
            // The mapper turns the raw result into the value the task completes with.
            this.resultSource.setResult(this.mapper.map(value));
            return;
        }
        // Reached only when status.g() is false.
        this.resultSource.setError(DeviceInfoKt.createStatusResult(status));
    }
}
