/*
 * Listener that stops the registry from tracking one pending result. When that result reports
 * completion, it removes the result from the registry's pendingResults collection.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class BasePendingResultRemover implements ResultHolder.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    public BasePendingResultRemover(PendingResultRegistry pendingResultRegistry, BasePendingResult basePendingResult) {
        this.registry = pendingResultRegistry;
        this.pendingResult = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        // The status value is ignored, so success and failure both remove the entry.
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
