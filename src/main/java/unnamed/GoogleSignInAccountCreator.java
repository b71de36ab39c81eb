/*
 * Rebuilds GoogleSignInAccount objects from a Parcel that holds a run of tagged fields.
 * createFromParcel reads the object header to find where the data ends. It then loops over the
 * field headers and sends each field id to the matching ParcelReader call. After the loop it
 * checks the end position and passes all twelve collected values to the constructor. newArray
 * supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is the position where this object's data ends, and the loop below reads only while
        // the parcel is before it.
        int end = ParcelReader.readHeader(parcel);
        // A field that is absent from the parcel keeps its default here: null for the objects, 0
        // for the id and the long.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        long j = 0L;
        int i = 0;
        while (parcel.dataPosition() < end) {
            // The whole header int goes to each reader call along with the parcel, so the reader
            // can use it as well as the id.
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 10:
                    arrayList = ParcelReader.readParcelableList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                case 12:
                    str8 = ParcelReader.readString(parcel, readInt);
                    break;
                // Ids outside 1 to 12 are skipped rather than rejected, so a parcel that carries
                // extra fields still loads.
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Called with the end recorded above, once the loop has stopped.
        ParcelReader.checkEnd(parcel, end);
        GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
        return googleSignInAccount;
    }
}
