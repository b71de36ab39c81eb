/*
 * Parcelable holder of two longs and a byte array, written to and read from a Parcel in one fixed
 * order. CREATOR rebuilds instances through the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytes extends er5 {
    public static final Parcelable.Creator<ParcelableBytes> CREATOR = new Parcelable.Creator<ParcelableBytes>() {
        @Override
        public final ParcelableBytes createFromParcel(Parcel parcel) {
            return new ParcelableBytes(parcel);
        }

        @Override
        public final ParcelableBytes[] newArray(int i) {
            return new ParcelableBytes[i];
        }
    };

    public final long primaryValue;
    public final long secondaryValue;
    public final byte[] bytes;

    /**
     * Argument order differs from field order: secondaryValue comes first and primaryValue last.
     */
    public ParcelableBytes(long secondaryValue, byte[] bytes, long primaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.bytes = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel stores no field names, so this write order (primary, secondary, bytes) must match
        // the read order in the Parcel constructor exactly.
        parcel.writeLong(this.primaryValue);
        parcel.writeLong(this.secondaryValue);
        parcel.writeByteArray(this.bytes);
    }

    public ParcelableBytes(Parcel parcel) {
        this.primaryValue = parcel.readLong();
        this.secondaryValue = parcel.readLong();
        // createByteArray returns null when a null array was written, so bytes can be null after
        // unparcelling.
        byte[] readBytes = parcel.createByteArray();
        int platformLevel = po6.a;
        this.bytes = readBytes;
    }
}
