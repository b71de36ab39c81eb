/*
 * Deferred request for one module chunk from a bound ChunkService. runTask passes fetchData the
 * service token, arguments built from the session id, module name, chunk key and chunk index, a
 * fresh bundle, and a ChunkResultCallback built around callback. A RemoteException is instead
 * logged with the same four values and completes callback with a RuntimeException wrapping it.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

public final class ChunkFdCallback extends SafeRunnable {
    public final TaskCompletionSource callback;
    public final int chunkIndex;
    public final String chunkKey;
    public final int sessionId;
    public final ModuleDownloadService this$0;
    public final String moduleName;

    public ChunkFdCallback(ModuleDownloadService moduleDownloadService, TaskCompletionSource taskCompletionSource, int sessionId, String moduleName, String chunkKey, int chunkIndex, TaskCompletionSource callback) {
        // The first TaskCompletionSource goes to SafeRunnable; the outcome of the fetch is
        // reported through the separate callback field.
        super(taskCompletionSource);
        this.this$0 = moduleDownloadService;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.chunkKey = chunkKey;
        this.chunkIndex = chunkIndex;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        try {
            ModuleDownloadService service = this.this$0;
            ((ChunkService) service.serviceHolder.service).fetchData(service.token, ModuleDownloadService.buildChunkArgs(this.sessionId, this.moduleName, this.chunkKey, this.chunkIndex), ModuleDownloadService.createBundle(), new ChunkResultCallback(this.this$0, this.callback));
        } catch (RemoteException e) {
            ModuleDownloadService.LOG.warning("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.chunkKey, Integer.valueOf(this.chunkIndex), Integer.valueOf(this.sessionId));
            this.callback.setException(new RuntimeException(e));
        }
    }
}
