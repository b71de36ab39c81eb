/*
 * A parcelable result carrying a string list and a token, whose status is derived from whether the
 * token is present. writeToParcel writes an object header, then field 1 as the string list only
 * when it is non-null, then field 2 as the token, and closes the header. CREATOR supplies the
 * reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StatusResult extends AbstractSafeParcelable implements StatusResult2 {
    public final List values;
    public final String token;
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public StatusResult(List list, String str)
    {
        values = list;
        token = str;
    }

    @Override // unnamed.StatusResult2
    public final com.google.android.gms.common.api.Status getStatus()
    {
        // A non-null token yields Status.t; a null token yields Status.x.
        if (token != null) {
            return Status.t;
        }
        return Status.x;
    }

    @Override // unnamed.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        List list = values;
        // When the list is null, field 1 is left out of the parcel entirely rather than written as
        // empty.
        if (list != null) {
            int beginObjectHeader2 = SafeParcelWriter.beginObjectHeader(parcel, 1);
            parcel.writeStringList(list);
            SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader2);
        }
        SafeParcelWriter.writeString(parcel, 2, token);
        // Closing the outer header last lets the writer record the total size of every field
        // written after it began.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
