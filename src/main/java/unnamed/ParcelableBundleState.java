/*
 * Parcelable state made of a version, a result code and an extras Bundle; its CREATOR is a zg7.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleState extends z0 {
    public static final Parcelable.Creator<ParcelableBundleState> CREATOR = new zg7();
    public Bundle extras;
    public int resultCode;
    public final int version;

    public ParcelableBundleState(int i, int i2, Bundle bundle) {
        this.version = i;
        this.resultCode = i2;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The three fields are written as ids 1 to 3, in the order version, resultCode, extras,
        // between pp4.C and pp4.D, which takes the position that pp4.C returns.
        int headerStart = pp4.C(parcel, 20293);
        pp4.v(parcel, 1, this.version);
        pp4.v(parcel, 2, this.resultCode);
        pp4.t(parcel, 3, this.extras);
        pp4.D(parcel, headerStart);
    }
}
