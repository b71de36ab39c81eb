/*
 * Wraps an IBinder and its interface descriptor for sending Binder calls. obtainRequestParcel
 * returns a pooled Parcel already carrying the descriptor token; the caller writes arguments into
 * it and then passes it to transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    // One-way call; the request parcel is always recycled.
    public final void transact(int code, Parcel request) throws RemoteException {
        try {
            this.binder.transact(code, request, (Parcel) null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws, so
            // callers must not touch the parcel after this call.
            request.recycle();
        }
    }
}
