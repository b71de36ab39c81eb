/*
 * Error callback for a module-completed notification. It retries that notification through its
 * owning service a bounded number of times.
 */
package unnamed;

import android.os.Bundle;

public final class ModuleCompletionCallback extends ModuleCallbackBase {
    public final ModuleDownloadService owner;
    public final int moduleId;
    public final int retriesLeft;
    public final String sessionTag;

    public ModuleCompletionCallback(ModuleDownloadService owner, PendingTask task, int moduleId, String sessionTag, int retriesLeft) {
        super(owner, task);
        this.owner = owner;
        this.moduleId = moduleId;
        this.sessionTag = sessionTag;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(Bundle err) {
        // The task is marked completed before any retry, and each retry passes one fewer attempt.
        // Starting from 2, at most two further calls follow, and at 0 the error is only logged.
        this.owner.tracker.markCompleted(this.task);
        int errCode = err.getInt("error_code");
        ModuleDownloadService.LOGGER.warn("onError(%d), retrying notifyModuleCompleted...", Integer.valueOf(errCode));
        if (this.retriesLeft > 0) {
            this.owner.notifyModuleCompleted(this.moduleId, this.sessionTag, this.retriesLeft - 1);
        }
    }
}
