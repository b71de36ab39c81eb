/*
 * Runnable task that calls startSession on a remote download service with a bundle holding the
 * session id, handing it a DownloadCallback built from the service and a completion source. The
 * completion source given to the superclass and the one kept in taskSource are separate
 * constructor arguments; only the kept one goes to the callback and receives the failure when the
 * remote call throws.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.os.RemoteException;

/** Convenience class to send a message to notify that a session has failed. */
public final class SessionFailedNotifier extends SafeRunnable {

  public final ModuleDownloadService downloadService;
  public final int sessionId;
  public final TaskCompletionSource taskSource;

  public SessionFailedNotifier(
      ModuleDownloadService downloadService,
      TaskCompletionSource taskSource,
      int sessionId,
      TaskCompletionSource callbackSource) {
    super(taskSource);
    this.downloadService = downloadService;
    this.sessionId = sessionId;
    this.taskSource = callbackSource;
  }

  @Override
  public final void runTask() {
    try {
      // The delegate's service is cast to RemoteDownloadService, so an object of another type
      // fails here with ClassCastException, which the handler below does not catch.
      RemoteDownloadService service = (RemoteDownloadService) downloadService.delegate.service;
      Bundle bundle = new Bundle();
      // The session id travels in this bundle under the key "session_id"; the module extras are
      // passed as a separate argument.
      bundle.putInt("session_id", sessionId);
      service
          .startSession(
              downloadService.packageName,
              bundle,
              ModuleDownloadService.getExtras(),
              new DownloadCallback(downloadService, taskSource));
    } catch (RemoteException e) {
      // A RemoteException is logged and the callback source is failed with it.
      ModuleDownloadService.LOG.d(e, "notifySessionFailed");
      // Wrapping the checked exception in a RuntimeException lets it fail the task;
      // trySetException has no effect if the source has already completed.
      taskSource.trySetException(new RuntimeException(e));
    }
  }
}
