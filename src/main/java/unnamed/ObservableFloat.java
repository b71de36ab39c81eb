/*
 * Parcelable float holder whose setter calls g only when the value changes. It is written to a
 * parcel as a single float, which CREATOR reads back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class ObservableFloat extends androidx.databinding.b implements Parcelable, Serializable {
    public static final Parcelable.Creator<ObservableFloat> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ObservableFloat(parcel.readFloat());
        }
        @Override
        public final Object[] newArray(int size) {
            return new ObservableFloat[size];
        }
    };
    public float value;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setValue(float newValue) {
        // Uses float !=, so setting NaN over NaN counts as a change every time. Setting 0.0f over
        // -0.0f does not count as a change, so the new sign is not stored.
        if (newValue != this.value) {
            this.value = newValue;
            this.g();
        }
    }

    public ObservableFloat(float value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.value);
    }

    public ObservableFloat() {
    }
}
