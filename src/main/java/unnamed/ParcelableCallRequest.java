/*
 * Call that, when executed, writes the service descriptor, a callback binder and an optional
 * Parcelable into a Parcel and sends it to the client's service with code 103; toResult hands the
 * given Status back as the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ParcelableCallRequest extends BaseCall {
    @Override
    public final StatusResult2 toResult(Status status) {
        return status;
    }

    public ParcelableCallRequest(AppSignature appSignature) {
        super(appSignature);
    }

    @Override
    public final void execute(ServiceApi.Client client) throws RemoteException {
        ClientRequest request = (ClientRequest) client;
        ServiceProxy service = (ServiceStub) request.getService();
        StatusResultCallback callback = new StatusResultCallback(this);
        Parcelable parcelable = request.parcelable;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        int flag = ParcelHelper.flag;
        parcel.writeStrongBinder(callback);
        // A leading 0 or 1 says whether a Parcelable follows, so the reader can tell a null
        // payload from a written one.
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
        service.transact(103, parcel);
    }
}
