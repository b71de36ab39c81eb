/*
 * Callback that ends a download task on the service: finishing clears the keep-alive flag and may
 * stop the service; an error removes the task from the registry and fails it with the reported
 * code.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;

public final class ServiceCallback extends ModuleCallbackBase {
    public final ModuleDownloadService service;

    public ServiceCallback(ModuleDownloadService moduleDownloadService, TaskCompletionSource taskCompletionSource) {
        super(moduleDownloadService, taskCompletionSource);
        this.service = moduleDownloadService;
    }

    @Override
    public final void onFinish(Bundle bundle, Bundle bundle2) {
        super.onFinish(bundle, bundle2);
        // The flag is cleared only if it was set; otherwise this just warns.
        if (!this.service.keepingAlive.compareAndSet(true, false)) {
            ModuleDownloadService.logger.warn("Expected keepingAlive to be true, but was false.");
        }
        // The service stops itself only when the result bundle does not set keep_alive. bundle
        // must not be null.
        if (!bundle.getBoolean("keep_alive")) {
            this.service.stopSelf();
        }
    }

    @Override
    public final void onError(Bundle bundle) {
        this.service.taskRegistry.remove(this.task);
        // Bundle.getInt gives 0 when error_code is absent.
        int i = bundle.getInt("error_code");
        ModuleDownloadService.logger.info("onError(%d)", i);
        this.task.setException(new AssetPackDownloadException(i));
    }
}
