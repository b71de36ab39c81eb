/*
 * Parcelable creator that rebuilds a StatusResult.Payload from a field-tagged parcel, keeping only
 * the string in field 2.
 */
package unnamed;
import io.jsonwebtoken.impl.Payload;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelReader.readHeader(parcel);
        String str = null;
        // readHeader returns the end position of the object, and the loop reads field headers
        // until it reaches it.
        while (parcel.dataPosition() < position) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, and any id other than 2 is
            // skipped; if field 2 is absent, the payload gets null.
            if ((char) readInt != 2) {
                ParcelReader.skipUnknownField(parcel, readInt);
                continue;
            }
            str = ParcelReader.readString(parcel, readInt);
        }
        ParcelReader.finishHeader(parcel, position);
        return new StatusResult.Payload(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusResult.Payload[i];
    }
}
