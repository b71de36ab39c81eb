/*
 * Completes a task once an app update finishes. The callback first ends the task's connection,
 * then fails the task with the bundle's error code or succeeds with a null result.
 */
package unnamed;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.os.RemoteException;

public final class InstallCompleteCallback extends UpdateCallbackStub {

    public InstallCompleteCallback(AppUpdateServiceImpl service, TaskCompletionSource taskCompletionSource) {
        super(service, new PlayCoreLogger("OnCompleteUpdateCallback"), taskCompletionSource);
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) throws RemoteException {
        // The connection is released before the outcome is checked, so it is freed on success and
        // on failure alike.
        service.connectionManager.finishTask(this.taskSource);
        this.logger.info("onCompleteUpdate");
        // A missing key reads as -2, so a bundle without error.code fails with
        // InstallErrorException(-2); only an explicit 0 counts as success.
        if (bundle.getInt("error.code", -2) != 0) {
            this.taskSource.trySetException(new InstallErrorException(bundle.getInt("error.code", -2)));
            return;
        }
        // trySet calls leave an already completed task unchanged instead of throwing.
        this.taskSource.trySetResult(null);
    }
}
