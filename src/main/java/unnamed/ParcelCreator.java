/*
 * Rebuilds a ParcelData from a parcel that holds a header-bounded list of tagged fields. Field 1
 * is an int, field 2 a ParcelableItem, and any other field is skipped, so extra fields do not
 * break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 and null; a repeated field keeps
        // its last value.
        int intValue = 0;
        ParcelableItem item = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch(((char)header)) {
                case 1: {
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    item = ParcelReader.readParcelable(parcel, header, ParcelableItem.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ParcelData(intValue, item);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
