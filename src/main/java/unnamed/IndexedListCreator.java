/*
 * Parcelable creator that rebuilds an IndexedList from a field-tagged parcel: field 1 gives the
 * int index, field 2 a typed list of ListEntry, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IndexedListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int index = 0;
        ArrayList entries = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; the full header
            // still goes to each ParcelReader call.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    entries = ParcelReader.readTypedList(parcel, header, ListEntry.CREATOR);
                }
            } else {
                index = ParcelReader.readInt(parcel, header);
            }
        }

        // Fields absent from the parcel keep their defaults, an index of 0 and a null list.
        ParcelReader.checkEnd(parcel, end);
        return new IndexedList(index, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IndexedList[size];
    }
}
