/*
 * Task that sends a map of packs to the remote PackService for the owner's module, and reports a
 * failed binder call to the callback.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends SafeRunnable {
    public final ft7 callback;
    public final ModuleDownloadService owner;
    public final Map packs;

    @Override
    public final void runTask() {
        try {
            // The remote call receives the owner's module name, the packs converted by toBundle,
            // and a SyncPacksCallback built from the owner and callback. A RemoteException is
            // logged and passed to callback.a wrapped in a RuntimeException.
            ModuleDownloadService owner = this.owner;
            ((PackService) owner.connection.service).syncPacks(owner.moduleName, ModuleDownloadService.toBundle(packs), new SyncPacksCallback(owner, callback));
        } catch (RemoteException e) {
            ModuleDownloadService.logger.warn(e, "syncPacks");
            callback.a(new RuntimeException(e));
        }
    }

    /**
     * The first completion source goes to the SafeRunnable base, and the second is kept as
     * callback.
     */
    public SyncPacksTask(ModuleDownloadService moduleDownloadService, ft7 taskCompletionSource, Map map, ft7 taskCompletionSource2) {
        super(taskCompletionSource);
        this.owner = moduleDownloadService;
        this.packs = map;
        this.callback = taskCompletionSource2;
    }
}
