/*
 * Binder stub for the common-callbacks interface: transaction 1 reads an int status code, requires
 * the parcel to be fully consumed, and hands a Status with that code to the listener's result
 * holder; other codes return false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public class CommonCallbacksStub extends ServiceStub {
    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            int readInt = parcel.readInt();
            ParcelChecks.enforceFullyRead(parcel);
            ((CommonCallbackListener) this).resultHolder.setResult(new Status(readInt, null));
            return true;
        }
        return false;
    }
}
