/*
 * Parcelable "PRIV" frame holding an owner string and a byte array of private data. Equality
 * compares the owner and the array contents, so distinct arrays with equal bytes count as equal,
 * and hashCode uses the same two fields. The parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivFrame extends AbstractNamedItem {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new Parcelable.Creator<PrivFrame>() {
        @Override
        public final PrivFrame createFromParcel(Parcel parcel) {
            return new PrivFrame(parcel);
        }

        @Override
        public final PrivFrame[] newArray(int i) {
            return new PrivFrame[i];
        }
    };
    public final byte[] privateData;
    public final String owner;

    public PrivFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        this.privateData = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        if (!ObjectUtil.areEqual(this.owner, privFrame.owner) || !Arrays.equals(this.privateData, privFrame.privateData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // e.g. a null owner gives (527 + 0) * 31 = 16337, plus the array's content hash.
        return Arrays.hashCode(this.privateData) + ((527 + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.owner;
        StringBuilder sb = new StringBuilder(HashUtil.lengthPlus(str2, HashUtil.lengthPlus(str, 8)));
        sb.append(str);
        sb.append(": owner=");
        sb.append(str2);
        // Only the id and owner appear; the private bytes are left out of the text.
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Owner first, then bytes; the parcel constructor must read them in this order.
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.privateData);
    }

    public PrivFrame(Parcel parcel) {
        super("PRIV");
        this.owner = parcel.readString();
        this.privateData = parcel.createByteArray();
    }
}
