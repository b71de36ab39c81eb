/*
 * Represents a sign-in result made of a version, a result code and an optional Intent, written to
 * a Parcel as a SafeParcelable-style header with numbered fields. getStatus maps result code 0 to
 * Status.t and every other code to Status.x.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends SafeParcelableBase implements StatusResult2 {
    public static final Parcelable.Creator<SignInResult> CREATOR = new IntentParamsCreator();
    public final int version;
    public int resultCode;
    public Intent resultIntent;

    /**
     * The no-argument form gives version 2, result code 0 and no intent, so getStatus returns
     * Status.t.
     */
    public SignInResult() {
        this.version = 2;
        this.resultCode = 0;
        this.resultIntent = null;
    }

    @Override
    public final Status getStatus() {
        if (this.resultCode == 0) {
            return Status.t;
        }
        return Status.x;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids 1, 2 and 3 key version, code and intent inside the header. IntentParamsCreator must
        // read the same ids, or the fields are misread.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resultIntent, i);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    /**
     * Used by the creator to rebuild an instance with the values read from a parcel.
     */
    public SignInResult(int i, int i2, Intent intent) {
        this.version = i;
        this.resultCode = i2;
        this.resultIntent = intent;
    }
}
