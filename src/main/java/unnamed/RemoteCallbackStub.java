/*
 * A remote API call that, when dispatched, wraps itself in a CommonCallbackListener. It writes
 * that listener as a binder interface into a request parcel and sends the parcel to the service as
 * transaction code 1.
 */
package unnamed;
import androidx.versionedparcelable.ParcelUtils;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackStub extends RemoteApiCall
{
    public RemoteCallbackStub(final ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final void dispatch(final ApiBase.Client client) throws RemoteException {
        final RemoteServiceProxy service = (RemoteServiceProxy)((RemoteClient)client).getService();
        final CommonCallbackListener commonCallbackListener = new CommonCallbackListener(this);
        final Parcel obtainRequestParcel = service.obtainRequestParcel();
        ParcelUtils.writeInterface(obtainRequestParcel, commonCallbackListener);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side. The request parcel is recycled in finally even if transact
            // throws.
            service.remote.transact(1, obtainRequestParcel, (Parcel)null, 1);
        }
        finally {
            obtainRequestParcel.recycle();
        }
    }
}
