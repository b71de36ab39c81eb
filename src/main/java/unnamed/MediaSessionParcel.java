/*
 * Bundles a version, a session token and a ConnectionInfo for parcelling; writeToParcel stores
 * them as fields 1 to 3 inside an object header, and CREATOR is an EventParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionParcel extends BaseParcelable {
    public static final Parcelable.Creator<MediaSessionParcel> CREATOR = new EventParcelCreator();
    public final ConnectionInfo connectionInfo;
    public final SessionToken sessionToken;
    public final int version;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        // Nested parcelables are written with the same flags this call received.
        ParcelWriter.writeParcelable(parcel, 2, this.sessionToken, i);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionInfo, i);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public MediaSessionParcel(int i, SessionToken sessionToken2, ConnectionInfo connectionInfo2) {
        this.version = i;
        this.sessionToken = sessionToken2;
        this.connectionInfo = connectionInfo2;
    }
}
