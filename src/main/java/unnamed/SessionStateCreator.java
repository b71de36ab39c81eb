/*
 * Parcelable creator that reads a ParcelableData from a header-framed parcel. It validates the
 * object header to find the end position and then reads field headers until it reaches that
 * position. Based on the field id, it reads a bundle, a Feature array, an int or a telemetry
 * configuration, and it skips unknown ids. Fields missing from the parcel keep their defaults of
 * null or 0.
 */
package unnamed;
import com.google.android.gms.common.Feature;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelableData[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.validateObjectHeader(parcel);
        Feature[] features = null;
        ConnectionTelemetryConfiguration telemetryConfiguration = null;
        Bundle bundle = null;
        int i = 0;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    bundle = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 2:
                    features = ParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    telemetryConfiguration = ParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position taken from the object header.
        ParcelReader.ensureAtEnd(parcel, n);
        return new ParcelableData(bundle, features, i, telemetryConfiguration);
    }
}
