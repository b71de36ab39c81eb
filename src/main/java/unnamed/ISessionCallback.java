/*
 * Binder callback interface for session start, update, participant-change and error events, passed
 * as Bundles or a list. Every method can throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ISessionCallback extends IInterface {
    void onSessionStarted(Bundle sessionInfo, Bundle session) throws RemoteException;
    void onSessionUpdated(Bundle sessionInfo, Bundle updatesStr) throws RemoteException;
    void onParticipantsChanged(List l) throws RemoteException;
    void onError(Bundle error) throws RemoteException;
}
