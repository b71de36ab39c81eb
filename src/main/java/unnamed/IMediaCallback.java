/*
 * Binder interface with one call that sends a callback request with its result. Remote failures
 * surface as RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaCallback extends IInterface {

    void notifyCallback(CallbackRequest request, CallbackResult result) throws RemoteException;
}
