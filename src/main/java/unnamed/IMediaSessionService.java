/*
 * Remote service interface in the Android IInterface style for sessions. Every method passes a
 * string, one or two Bundles or a List, and an ISessionCallback to the other side. Any method may
 * throw RemoteException when the call across the process boundary fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMediaSessionService extends IInterface {

    void cancel(String str, Bundle bundle, ISessionCallback callback) throws RemoteException;

    void dispatchEvent(String str, Bundle bundle, ISessionCallback callback) throws RemoteException;

    void fetchData(String str, Bundle bundle, Bundle bundle2, ISessionCallback callback) throws RemoteException;

    void notifyStatus(String str, Bundle bundle, Bundle bundle2, ISessionCallback callback) throws RemoteException;

    void requestUpdate(String str, Bundle bundle, Bundle bundle2, ISessionCallback callback) throws RemoteException;

    /**
     * The only method that takes a List in place of the first Bundle.
     */
    void sendList(String str, List list, Bundle bundle, ISessionCallback callback) throws RemoteException;

    void startSession(String str, Bundle bundle, Bundle bundle2, ISessionCallback callback) throws RemoteException;
}
