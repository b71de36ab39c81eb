/*
 * Binder interface with two callbacks that deliver a Status as failure or success; either may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onFailure(Status status) throws RemoteException;

    void onSuccess(Status status) throws RemoteException;
}
