/*
 * Holds the five values of a notice that an app update is not supported (three strings, an int,
 * then one more string) and passes them between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two must change together. equals compares all five fields, hashCode combines the
 * same five, and toString prints them for logging.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppUpdateNotSupported implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static CREATOR field by name to rebuild
     * instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
    public final String title;
    public final String description;
    public final String continueBtTxt;
    public final int alertType;
    public final String updateId;

    public static final class Creator implements Parcelable.Creator {
        /**
         * Reads title, description, continueBtTxt, alertType and updateId in that order. If any of
         * the four strings reads back as null, checkNotNull throws, so every rebuilt instance has
         * non-null strings.
         */
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            Intrinsics.checkNotNull(readString);
            String readString2 = parcel.readString();
            Intrinsics.checkNotNull(readString2);
            String readString3 = parcel.readString();
            Intrinsics.checkNotNull(readString3);
            int readInt = parcel.readInt();
            String readString4 = parcel.readString();
            Intrinsics.checkNotNull(readString4);
            return new AppUpdateNotSupported(readString, readString2, readString3, readInt, readString4);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AppUpdateNotSupported[size];
        }
    }

    /**
     * The constructor does not check for null. hashCode calls hashCode() directly on title and
     * updateId, so those two must be non-null before an instance is hashed.
     */
    public AppUpdateNotSupported(String str, String str2, String str3, int i, String str4) {
        this.title = str;
        this.description = str2;
        this.continueBtTxt = str3;
        this.alertType = i;
        this.updateId = str4;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AppUpdateNotSupported) {
            AppUpdateNotSupported appUpdateNotSupported = (AppUpdateNotSupported) other;
            // alertType is compared as a primitive. Intrinsics.areEqual compares the strings and
            // counts two nulls as equal.
            if (!Intrinsics.areEqual(this.title, appUpdateNotSupported.title) || !Intrinsics.areEqual(this.description, appUpdateNotSupported.description) || !Intrinsics.areEqual(this.continueBtTxt, appUpdateNotSupported.continueBtTxt) || this.alertType != appUpdateNotSupported.alertType || !Intrinsics.areEqual(this.updateId, appUpdateNotSupported.updateId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.updateId.hashCode() + ((HashCodes.mix(this.continueBtTxt, HashCodes.mix(this.description, this.title.hashCode() * 31, 31), 31) + this.alertType) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppticsAppUpdateNotSupported(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", continueBtTxt=");
        sb.append(this.continueBtTxt);
        sb.append(", alertType=");
        sb.append(this.alertType);
        sb.append(", updateId=");
        return StringFormatterEx.appendClosing(sb, this.updateId, ')');
    }

    /**
     * Writes three strings, the int, then updateId, which is exactly the order createFromParcel
     * reads them back in.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.continueBtTxt);
        parcel.writeInt(this.alertType);
        parcel.writeString(this.updateId);
    }
}
