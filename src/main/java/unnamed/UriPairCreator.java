package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class UriPairCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        Uri uri = null;
        Uri uri2 = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < n) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == '\u0001') {
                uri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (fieldId == '\u0002') {
                uri2 = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (fieldId == '\u0003') {
                arrayList = ParcelReader.createTypedList(parcel, header, UriPair.Item.CREATOR);
            } else {
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, n);
        return new UriPair(uri, uri2, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int n) {
        return new UriPair[n];
    }
}
