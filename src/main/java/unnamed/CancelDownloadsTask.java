/*
 * Cancels module downloads by building one Bundle per module name, each holding the name under
 * "module_name", and sending the whole list over the bound service's remote interface. The call
 * also carries the service's package name, its client options and a DownloadCallback built from
 * the service and the second completion source. If the remote call throws a RemoteException, the
 * module names are logged and that completion source is failed with the exception.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends SafeRunnable {
    public final TaskCompletionSource completionSource;
    public final List<String> moduleNames;
    public final ModuleDownloadService service;

    /**
     * Takes two completion sources. The first goes to SafeRunnable. The second is the one this
     * task hands to the callback or fails itself.
     */
    public CancelDownloadsTask(ModuleDownloadService moduleDownloadService, TaskCompletionSource taskCompletionSource, List<String> list, TaskCompletionSource taskCompletionSource2) {
        super(taskCompletionSource);
        this.service = moduleDownloadService;
        this.moduleNames = list;
        this.completionSource = taskCompletionSource2;
    }

    @Override // unnamed.SafeRunnable
    public final void runTask() {
        // The list is presized to the number of names, since exactly one Bundle is added per name.
        // An empty name list still makes the remote call, with an empty list.
        ArrayList arrayList = new ArrayList(this.moduleNames.size());
        for (String str : this.moduleNames) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", str);
            arrayList.add(bundle);
        }
        try {
            ModuleDownloadService moduleDownloadService = this.service;
            ((IMediaSessionService) moduleDownloadService.serviceConnection.service).sendList(moduleDownloadService.packageName, arrayList, ModuleDownloadService.getClientOptions(), new DownloadCallback(this.service, this.completionSource));
        } catch (RemoteException e) {
            ModuleDownloadService.logger.error(e, "cancelDownloads(%s)", this.moduleNames);
            // trySetException does not throw if the source was already completed, for example by
            // the callback.
            this.completionSource.trySetException(e);
        }
    }
}
