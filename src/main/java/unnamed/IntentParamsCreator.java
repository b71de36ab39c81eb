/*
 * Parcelable creator that reads a field-tagged parcel into a SignInResult, where fields 1 and 2
 * are ints and field 3 is an Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int firstField = 0;
        Intent intent = null;
        int secondField = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Fields may arrive in any order and unknown ids are skipped; if an id repeats, the
            // later value overwrites the earlier one.
            switch (fieldId) {
                case 1:
                    firstField = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondField = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.checkEnd(parcel, end);
        // Any field missing from the parcel stays at its default, 0 for the ints and null for the
        // intent.
        return new SignInResult(firstField, secondField, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }
}
