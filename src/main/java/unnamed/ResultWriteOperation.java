/*
 * Runs a wrapped TaskApiCall against a request's client and routes every outcome into one
 * TaskCompletionSource. executeOperation calls doExecute; remote failures become a Status passed
 * to onFailure, while runtime errors and onException hand the exception straight to the completion
 * source. registerPending records the source in the registry's pendingCallbacks map. The
 * feature-related overrides return values taken directly from the wrapped call.
 */
package unnamed;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class ResultWriteOperation extends LayerModifier {
    public final TaskCompletionSource completionSource;
    public final TaskApiCall feature;
    public final ExceptionConverter exceptionConverter;

    public ResultWriteOperation(int i, TaskApiCall taskApiCall, TaskCompletionSource taskCompletionSource, ExceptionConverter exceptionConverter) {
        super(i);
        this.completionSource = taskCompletionSource;
        this.feature = taskApiCall;
        this.exceptionConverter = exceptionConverter;
        // Construction fails when the mode passed to the superclass is 2 and the call's b flag is
        // set.
        if (i == 2 && taskApiCall.b) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // The converter only has to be non-null here; the value given to the source comes from
        // DeviceInfoKt.createStatusResult.
        Objects.requireNonNull(this.exceptionConverter);
        taskCompletionSource.c(DeviceInfoKt.createStatusResult(status));
    }

    @Override
    public final void executeOperation(ApiRequest request) throws DeadObjectException {
        try {
            this.feature.doExecute(request.client, this.completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            onFailure(ExceptionMapper.fromException(e2));
        } catch (RuntimeException e3) {
            this.completionSource.c(e3);
        }
    }

    @Override
    public final void onException(Exception exc) {
        this.completionSource.c(exc);
    }

    @Override
    public final void registerPending(PendingResultRegistry pendingResultRegistry, boolean z) {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        pendingResultRegistry.pendingCallbacks.put(taskCompletionSource, Boolean.valueOf(z));
        // Attaches an ObserverUnregistration that holds both the registry and the source.
        taskCompletionSource.a.a(new ObserverUnregistration(pendingResultRegistry, taskCompletionSource));
    }

    @Override
    public final boolean isApplicable(ApiRequest request) {
        return this.feature.b;
    }

    @Override
    public final Feature[] createModifiers(ApiRequest request) {
        return this.feature.a;
    }
}
