/*
 * Receives Binder transactions for the callback interface whose descriptor is passed to the
 * superclass. Code 2 and code 3 each read a Bundle from the parcel and hand it to o or w.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class AppUpdateCallbackStub extends tt7 implements yu7 {
    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean g(int i, Parcel parcel) throws RemoteException {
        if (i == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            o((Bundle) zt7.a(parcel));
        } else if (i != 3) {
            // Any code other than 2 or 3 is reported as not handled by returning false.
            return false;
        } else {
            Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
            w((Bundle) zt7.a(parcel));
        }
        return true;
    }
}
