/*
 * Binder interface that delivers a media session parcel to a remote callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbackInterface extends IInterface {
    void onCallback(MediaSessionParcel mediaSessionParcel) throws RemoteException;
}
