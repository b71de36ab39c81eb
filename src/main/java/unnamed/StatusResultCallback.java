/*
 * Result callback that hands a successful Status straight to the wrapped call request; a
 * RemoteException from setResult propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends ResultCallback {
    public final ParcelableCallRequest callback;

    public StatusResultCallback(ParcelableCallRequest callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Status result) throws RemoteException {
        this.callback.setResult(result);
    }
}
