/*
 * Holds an int that notifies data-binding observers when it changes and can be written to a
 * Parcel. writeToParcel writes exactly one int and CREATOR reads one int back, so the two must
 * stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ObservableInt extends androidx.databinding.BaseObservable implements Parcelable, Serializable {
    public static final Creator<ObservableInt> CREATOR = new Creator() {
        @Override
        public final ObservableInt createFromParcel(Parcel parcel) {
            return new ObservableInt(parcel.readInt());
        }

        @Override
        public final ObservableInt[] newArray(int i) {
            return new ObservableInt[i];
        }
    };
    public int value;

    public ObservableInt() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setValue(int i) {
        // Assigning the current value, for example 5 when it is already 5, changes nothing and
        // sends no notification.
        if (i != this.value) {
            this.value = i;
            notifyChange();
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.value);
    }

    public ObservableInt(int i) {
        this.value = i;
    }
}
