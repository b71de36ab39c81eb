/*
 * Carries the texts and settings of an app update prompt between Android components as a
 * Parcelable value. writeToParcel writes nine strings, two ints and a final string, and the nested
 * creator reads them back in the same order through the constructor, rejecting any null string.
 * equals and hashCode cover all twelve fields, so two instances with matching content compare
 * equal and hash alike.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppUpdateAlertData implements Parcelable {
    /**
     * The Parcelable contract looks this static field up by name to rebuild instances from a
     * parcel.
     */
    public static final AppUpdateAlertDataCreator CREATOR = new AppUpdateAlertDataCreator();
    /**
     * Unlike most fields, alertType and option are not final; changing either after the object is
     * hashed changes its hashCode and equality.
     */
    public int alertType;
    public final String currentVersion;
    public final int forceInDays;
    public final String remindMeLaterText;
    public final String reminderDays;
    public final String neverAgainText;
    public String option;
    public final String customStoreUrl;
    public final String features;
    public final String featureTitle;
    public final String updateId;
    public final String updateNowText;

    public static final class AppUpdateAlertDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel exactly: nine strings, forceInDays, alertType, then
            // customStoreUrl. A shift by one field would put, say, the currentVersion text into
            // updateId.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            // Each checkNotNull throws if the parcel held a null string, so every string field of
            // a rebuilt instance is non-null.
            Intrinsics.checkNotNull(readString);
            String readString2 = parcel.readString();
            Intrinsics.checkNotNull(readString2);
            String readString3 = parcel.readString();
            Intrinsics.checkNotNull(readString3);
            String readString4 = parcel.readString();
            Intrinsics.checkNotNull(readString4);
            String readString5 = parcel.readString();
            Intrinsics.checkNotNull(readString5);
            String readString6 = parcel.readString();
            Intrinsics.checkNotNull(readString6);
            String readString7 = parcel.readString();
            Intrinsics.checkNotNull(readString7);
            String readString8 = parcel.readString();
            Intrinsics.checkNotNull(readString8);
            String readString9 = parcel.readString();
            Intrinsics.checkNotNull(readString9);
            // The first int is forceInDays and the second alertType, matching the write order.
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            String readString10 = parcel.readString();
            Intrinsics.checkNotNull(readString10);
            // The constructor takes its arguments in write order, which differs from the field
            // declaration order.
            return new AppUpdateAlertData(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readInt, readInt2, readString10);
        }

        @Override
        public final Object[] newArray(int i) {
            // Array factory required by Parcelable.Creator; slots start as null.
            return new AppUpdateAlertData[i];
        }
    }

    /**
     * Stores the arguments as given without null checks; only the parcel path enforces non-null
     * strings, and hashCode relies on updateId and customStoreUrl being non-null.
     */
    public AppUpdateAlertData(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i, int i2, String str10) {
        this.updateId = str;
        this.currentVersion = str2;
        this.featureTitle = str3;
        this.features = str4;
        this.remindMeLaterText = str5;
        this.updateNowText = str6;
        this.neverAgainText = str7;
        this.option = str8;
        this.reminderDays = str9;
        this.forceInDays = i;
        this.alertType = i2;
        this.customStoreUrl = str10;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, each string step going through
        // HashCombiner.combine, so it agrees with equals over the same twelve fields.
        int hash = this.updateId.hashCode() * 31;
        hash = HashCombiner.combine(this.currentVersion, hash, 31);
        hash = HashCombiner.combine(this.featureTitle, hash, 31);
        hash = HashCombiner.combine(this.features, hash, 31);
        hash = HashCombiner.combine(this.remindMeLaterText, hash, 31);
        hash = HashCombiner.combine(this.updateNowText, hash, 31);
        hash = HashCombiner.combine(this.neverAgainText, hash, 31);
        hash = HashCombiner.combine(this.option, hash, 31);
        // The ints are mixed in directly: with C the value after reminderDays, forceInDays 7 and
        // alertType 2, hash becomes ((C + 7) * 31 + 2) * 31 before the hash of customStoreUrl is
        // added. Overflow simply wraps.
        hash = ((HashCombiner.combine(this.reminderDays, hash, 31) + this.forceInDays) * 31 + this.alertType) * 31;
        return this.customStoreUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        // Lists every field as name=value in constructor order, inside one pair of parentheses.
        sb2.append("AppticsAppUpdateAlertData(updateId=");
        sb2.append(this.updateId);
        sb2.append(", currentVersion=");
        sb2.append(this.currentVersion);
        sb2.append(", featureTitle=");
        sb2.append(this.featureTitle);
        sb2.append(", features=");
        sb2.append(this.features);
        sb2.append(", remindMeLaterText=");
        sb2.append(this.remindMeLaterText);
        sb2.append(", updateNowText=");
        sb2.append(this.updateNowText);
        sb2.append(", neverAgainText=");
        sb2.append(this.neverAgainText);
        sb2.append(", option=");
        sb2.append(this.option);
        sb2.append(", reminderDays=");
        sb2.append(this.reminderDays);
        sb2.append(", forceInDays=");
        sb2.append(this.forceInDays);
        sb2.append(", alertType=");
        sb2.append(this.alertType);
        sb2.append(", customStoreUrl=");
        sb2.append(this.customStoreUrl);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then each field in constructor order, returning at the first
        // difference; strings compare with null-safe areEqual and ints with !=.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateAlertData)) {
            return false;
        }
        AppUpdateAlertData appUpdateAlertData = (AppUpdateAlertData) obj;
        if (!Intrinsics.areEqual(this.updateId, appUpdateAlertData.updateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentVersion, appUpdateAlertData.currentVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureTitle, appUpdateAlertData.featureTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.features, appUpdateAlertData.features)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remindMeLaterText, appUpdateAlertData.remindMeLaterText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateNowText, appUpdateAlertData.updateNowText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.neverAgainText, appUpdateAlertData.neverAgainText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option, appUpdateAlertData.option)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reminderDays, appUpdateAlertData.reminderDays)) {
            return false;
        }
        if (this.forceInDays != appUpdateAlertData.forceInDays) {
            return false;
        }
        if (this.alertType != appUpdateAlertData.alertType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customStoreUrl, appUpdateAlertData.customStoreUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in createFromParcel; adding or moving a field
        // needs both changed together. The flags argument is not used.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.updateId);
        parcel.writeString(this.currentVersion);
        parcel.writeString(this.featureTitle);
        parcel.writeString(this.features);
        parcel.writeString(this.remindMeLaterText);
        parcel.writeString(this.updateNowText);
        parcel.writeString(this.neverAgainText);
        parcel.writeString(this.option);
        parcel.writeString(this.reminderDays);
        parcel.writeInt(this.forceInDays);
        parcel.writeInt(this.alertType);
        parcel.writeString(this.customStoreUrl);
    }
}
