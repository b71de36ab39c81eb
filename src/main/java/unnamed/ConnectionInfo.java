/*
 * Carries a version, an optional binder, a session token and two flags across process boundaries.
 * writeToParcel stores them as numbered fields 1 to 5 inside an object header, and CREATOR, a
 * ConnectionInfoCreator, reads them back. getAccessor wraps the binder as an AccountAccessor on
 * demand, and equals compares that accessor together with the token.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends BaseParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    public final IBinder binder;
    public final boolean isAudioEnabled;
    public final boolean isVideoEnabled;
    public final SessionToken sessionToken;
    public final int version;

    public ConnectionInfo(int i, IBinder iBinder, SessionToken sessionToken2, boolean z, boolean z2) {
        this.version = i;
        this.binder = iBinder;
        this.sessionToken = sessionToken2;
        this.isAudioEnabled = z;
        this.isVideoEnabled = z2;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        // Version and both flags play no part in equality; two instances with equal tokens and
        // null binders are equal because the accessor comparison is null-safe.
        return this.sessionToken.equals(connectionInfo.sessionToken) && ObjectUtils.equalsNullSafe(getAccessor(), connectionInfo.getAccessor());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader, which is
        // given back the position the header call returned.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.writeParcelable(parcel, 3, this.sessionToken, i);
        ParcelWriter.writeBoolean(parcel, 4, this.isAudioEnabled);
        ParcelWriter.writeBoolean(parcel, 5, this.isVideoEnabled);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public AccountAccessor getAccessor() {
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return AccountAccessor.Stub.asInterface(iBinder);
    }
}
