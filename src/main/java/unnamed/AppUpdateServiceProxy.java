/*
 * Client-side binder proxy for the Play Core app update service interface named in the
 * constructor. Both methods build the same request: the string argument, a 1, the Bundle, then the
 * callback binder. They send it with transaction code 3 for update info and 2 for completing an
 * update.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends RemoteServiceProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override // unnamed.AppUpdateService
    public final void requestUpdateInfo(String str, Bundle bundle, AppUpdateCallback callback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        int marker = ParcelHelper.LOADED_FLAG;
        // The 1 written ahead of the Bundle is the usual parcel marker that a non-null object
        // follows. The bundle must not be null, since writeToParcel is called on it directly.
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        // The callback is cast to IBinder, so it must be a binder object or a ClassCastException
        // is thrown.
        obtainRequestParcel.writeStrongBinder((IBinder) callback);
        transact(3, obtainRequestParcel);
    }

    @Override // unnamed.AppUpdateService
    public final void requestCompleteUpdate(String str, Bundle bundle, AppUpdateCallback callback) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        int marker = ParcelHelper.LOADED_FLAG;
        obtainRequestParcel.writeInt(1);
        bundle.writeToParcel(obtainRequestParcel, 0);
        obtainRequestParcel.writeStrongBinder((IBinder) callback);
        transact(2, obtainRequestParcel);
    }
}
