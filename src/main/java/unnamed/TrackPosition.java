/*
 * An immutable three-part position, ordered group, track, index, that compares, hashes, prints and
 * parcels itself using those fields in that order. The no-argument constructor sets all three to
 * -1. The parcel constructor reads the ints in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackPosition implements Comparable, Parcelable {
    public static final Parcelable.Creator<TrackPosition> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public TrackPosition createFromParcel(Parcel parcel) {
            return new TrackPosition(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TrackPosition[] newArray(int i) {
            return new TrackPosition[i];
        }
    };
    public final int group;
    public final int index;
    public final int track;

    /**
     * All three fields are -1, which sorts before any position whose group is zero or more.
     */
    public TrackPosition() {
        this.group = -1;
        this.track = -1;
        this.index = -1;
    }

    /**
     * Compares field by field. Example: 1.2.5 against 1.3.0 has a group difference of 0, then a
     * track difference of 2 - 3 = -1, so 1.2.5 sorts first.
     */
    @Override
    public int compareTo(Object obj) {
        TrackPosition trackPosition = (TrackPosition) obj;
        int i = this.group - trackPosition.group;
        if (i != 0) {
            return i;
        }
        int i2 = this.track - trackPosition.track;
        return i2 == 0 ? this.index - trackPosition.index : i2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, not just a compatible type.
        if (obj == null || TrackPosition.class != obj.getClass()) {
            return false;
        }
        TrackPosition trackPosition = (TrackPosition) obj;
        if (this.group == trackPosition.group && this.track == trackPosition.track && this.index == trackPosition.index) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: 1.2.3 hashes to (1*31 + 2)*31 + 3 = 1026.
        return (((this.group * 31) + this.track) * 31) + this.index;
    }

    @Override // java.lang.Object
    public String toString() {
        int i = this.group;
        int i2 = this.track;
        int i3 = this.index;
        // 35 fits three ints of up to 11 characters each plus two dots, so the builder never has
        // to grow. The output looks like 1.2.3.
        StringBuilder sb = new StringBuilder(35);
        sb.append(i);
        sb.append(".");
        sb.append(i2);
        sb.append(".");
        sb.append(i3);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order group, track, index must match the reads in the Parcel constructor.
        parcel.writeInt(this.group);
        parcel.writeInt(this.track);
        parcel.writeInt(this.index);
    }

    public TrackPosition(Parcel parcel) {
        this.group = parcel.readInt();
        this.track = parcel.readInt();
        this.index = parcel.readInt();
    }
}
