/*
 * A sparse array of Parcelable values keyed by int that can be written to a Parcel and rebuilt
 * from one. writeToParcel writes the size, the key array and the value array in that order, and
 * the parcel constructor reads them back in the same order and puts each pair back. CREATOR sends
 * both creation paths into that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray<Parcelable> implements Parcelable {

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new SparseArrayCreator();

    private static final class SparseArrayCreator implements Parcelable.ClassLoaderCreator<ParcelableSparseArray> {
        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ParcelableSparseArray(parcel, classLoader);
        }

        @Override
        public ParcelableSparseArray createFromParcel(Parcel parcel) {
            // Without a class loader, null is passed as the loader when the values are read.
            return new ParcelableSparseArray(parcel, null);
        }

        @Override
        public ParcelableSparseArray[] newArray(int i) {
            return new ParcelableSparseArray[i];
        }
    }

    public ParcelableSparseArray() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keys and values are copied out by the same index, so the two arrays line up pair by
        // pair.
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keyAt(index);
            values[index] = valueAt(index);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    public ParcelableSparseArray(Parcel parcel, ClassLoader classLoader) {
        int size = parcel.readInt();
        int[] keys = new int[size];
        // readIntArray needs the written array length to equal size; this holds because
        // writeToParcel writes both from the same count.
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        for (int index = 0; index < size; index++) {
            put(keys[index], values[index]);
        }
    }
}
