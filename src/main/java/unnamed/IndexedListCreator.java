package unnamed;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a TelemetryData from a parcel. Field 1 is the index (its config version), field 2 the
 * typed list of method invocations, and other ids are skipped.
 */
public final class IndexedListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int index = 0;
        ArrayList entries = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    entries = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                }
            } else {
                index = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.checkEnd(parcel, end);
        // An absent field leaves index 0 and entries null.
        return new TelemetryData(index, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}
