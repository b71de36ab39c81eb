/*
 * Builds an el7 by reading tagged fields up to the end offset given by e55.n. Tag 1 gives an int,
 * tag 2 a vo0 and tag 3 an em7; any other tag is skipped through e55.m.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new el7[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = e55.n(parcel);
        int i = 0;
        vo0 secondValue = null;
        em7 thirdValue = null;
        while (parcel.dataPosition() < n) {
            int i2 = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int as the tag.
            char c2 = (char) i2;
            if (c2 == 1) {
                i = e55.j(parcel, i2);
            } else if (c2 == 2) {
                secondValue = e55.c(parcel, i2, vo0.CREATOR);
            } else if (c2 != 3) {
                e55.m(parcel, i2);
            } else {
                thirdValue = e55.c(parcel, i2, em7.CREATOR);
            }
        }
        e55.g(parcel, n);
        return new el7(i, secondValue, thirdValue);
    }
}
