/*
 * Data-binding observable boolean that can also be parceled and serialized. setValue notifies
 * observers only when the value actually changes. The parcel form is a single int, 1 for true and
 * 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservableField;
import androidx.databinding.Observable;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservableField implements Parcelable, Serializable {
    public static final Parcelable.Creator<ObservableBoolean> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public ObservableBoolean createFromParcel(Parcel parcel) {
            // Only exactly 1 reads back as true; any other int gives false.
            return new ObservableBoolean(parcel.readInt() == 1);
        }

        @Override // android.os.Parcelable.Creator
        public ObservableBoolean[] newArray(int i) {
            return new ObservableBoolean[i];
        }
    };
    public boolean value;

    @Override
    public int describeContents() {
        return 0;
    }

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean z) {
        this.value = z;
    }

    /**
     * Builds a field whose value depends on other observables; BaseObservableField does the
     * dependency wiring.
     */
    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.value ? 1 : 0);
    }

    public final void setValue(boolean z) {
        // Example: setting true while already true returns without calling notifyChange, so
        // repeated sets cause no extra observer updates.
        if (z != this.value) {
            this.value = z;
            notifyChange();
        }
    }
}
