/*
 * Parcelable creator that rebuilds a ConnectionInfo by reading tagged fields from a parcel, up to
 * the end offset given by its header. Fields missing from the parcel keep 0, null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Builds ConnectionInfo arrays to match what createFromParcel returns.
        return new ConnectionInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        IBinder iBinder = null;
        SessionToken sessionToken = null;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header give the field id. Id 1 is an int, 2 a binder, 3 a
            // SessionToken, and 4 and 5 booleans.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                iBinder = ParcelReader.readBinder(parcel, readInt);
            } else if (c == 3) {
                sessionToken = ParcelReader.createParcelable(parcel, readInt, SessionToken.CREATOR);
            } else if (c == 4) {
                z = ParcelReader.readBoolean(parcel, readInt);
            } else if (c != 5) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                z2 = ParcelReader.readBoolean(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        // Constructor order differs from id order: the int, binder and token come first, then the
        // booleans with ids 4 and 5. A repeated id keeps its last value.
        return new ConnectionInfo(i, iBinder, sessionToken, z, z2);
    }
}
