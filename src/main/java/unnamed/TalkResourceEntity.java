/*
 * Immutable record of one talk resource with value equality. equals compares all thirteen fields,
 * hashCode mixes the same fields in the same order with factor 31, and toString lists them in
 * declaration order as name=value pairs. id, talkId, sessionId and talkResourceId must not be
 * null; the other nine fields may be null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class TalkResourceEntity {

    public final String id;

    public final String materialId;

    public final int resourceType;

    public final String talkId;

    public final String sessionId;

    public final String talkResourceId;

    public final String time;

    public final int viewType;

    public final String downloadUrl;

    public final String linkAddress;

    public final String topic;

    public final String extension;

    public final String visibilitySettings;

    public TalkResourceEntity(String str, String str2, int i, String str3, String str4, String str5, String str6, int i2, String str7, String str8, String str9, String str10, String str11) {
        // Each of the four required strings throws NullPointerException on null, before any field
        // is set.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str3, "talkId");
        Intrinsics.checkNotNullParameter(str4, "sessionId");
        Intrinsics.checkNotNullParameter(str5, "talkResourceId");
        this.id = str;
        this.materialId = str2;
        this.resourceType = i;
        this.talkId = str3;
        this.sessionId = str4;
        this.talkResourceId = str5;
        this.time = str6;
        this.viewType = i2;
        this.downloadUrl = str7;
        this.linkAddress = str8;
        this.topic = str9;
        this.extension = str10;
        this.visibilitySettings = str11;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early when an object is compared with itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TalkResourceEntity)) {
            return false;
        }
        TalkResourceEntity talkResourceEntity = (TalkResourceEntity) other;
        // areEqual treats two nulls as equal, so optional fields that are null on both sides
        // match. Any field added to equals must also be added to hashCode, or equal entities could
        // hash differently.
        if (!Intrinsics.areEqual(this.id, talkResourceEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.materialId, talkResourceEntity.materialId)) {
            return false;
        }
        // The two ints, resourceType here and viewType below, are compared by value with !=.
        if (this.resourceType != talkResourceEntity.resourceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talkId, talkResourceEntity.talkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, talkResourceEntity.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talkResourceId, talkResourceEntity.talkResourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, talkResourceEntity.time)) {
            return false;
        }
        if (this.viewType != talkResourceEntity.viewType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, talkResourceEntity.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkAddress, talkResourceEntity.linkAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, talkResourceEntity.topic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, talkResourceEntity.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visibilitySettings, talkResourceEntity.visibilitySettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is required, so its hashCode is taken without a null check. Each nullable string adds
        // 0 when it is null.
        int hash = this.id.hashCode() * 31;
        String str = this.materialId;
        int zero = 0;
        // Example: with id hash h, a null materialId and resourceType 2, this gives ((h * 31 + 0)
        // * 31 + 2) * 31.
        int hash2 = ((hash + (str == null ? 0 : str.hashCode())) * 31 + this.resourceType) * 31;
        // The other three required strings go through HashCombiner.combine with the running hash
        // and 31, in field order. Reordering these steps changes every hash value.
        int hash3 = HashCombiner.combine(this.talkId, hash2, 31);
        int hash4 = HashCombiner.combine(this.sessionId, hash3, 31);
        int hash5 = HashCombiner.combine(this.talkResourceId, hash4, 31);
        String str2 = this.time;
        // The ints are added directly, with no hashCode call, the same way resourceType is added
        // above.
        int hash6 = ((hash5 + (str2 == null ? 0 : str2.hashCode())) * 31 + this.viewType) * 31;
        String str3 = this.downloadUrl;
        int hash7 = (hash6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.linkAddress;
        int hash8 = (hash7 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.topic;
        int hash9 = (hash8 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.extension;
        int hash10 = (hash9 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.visibilitySettings;
        // zero is the null fallback for the last field, matching the literal 0 used for the
        // earlier fields.
        return hash10 + (str7 != null ? str7.hashCode() : zero);
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order. A null string field prints as "null", and the
        // last field and closing parenthesis are added together at the end.
        StringBuilder builder = StringBuilderFactory.create("TalkResourceEntity(id=");
        builder.append(this.id);
        builder.append(", materialId=");
        builder.append(this.materialId);
        builder.append(", resourceType=");
        builder.append(this.resourceType);
        builder.append(", talkId=");
        builder.append(this.talkId);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", talkResourceId=");
        builder.append(this.talkResourceId);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", viewType=");
        builder.append(this.viewType);
        builder.append(", downloadUrl=");
        builder.append(this.downloadUrl);
        builder.append(", linkAddress=");
        builder.append(this.linkAddress);
        builder.append(", topic=");
        builder.append(this.topic);
        builder.append(", extension=");
        builder.append(this.extension);
        builder.append(", visibilitySettings=");
        return StringFormatterEx.appendAndClose(builder, this.visibilitySettings, ')');
    }
}
