/*
 * Immutable record of an organisation login entry: zaid, org name, email and URL suffix are
 * required non-null, while the logo URL may be null. equals, hashCode and toString all cover the
 * same five fields, so two instances built from identical values are interchangeable as map keys.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ClientLoginData {
    public final String emailId;
    public final String orgLogoUrl;
    public final String orgName;
    public final String urlSuffix;
    public final String zaid;

    public ClientLoginData(String zaid, String orgLogoUrl, String orgName, String emailId, String urlSuffix) {
        // Kotlin's null checks throw for a null required argument before any field is assigned;
        // orgLogoUrl is the one parameter left unchecked.
        Intrinsics.checkNotNullParameter(zaid, "zaid");
        Intrinsics.checkNotNullParameter(orgName, "orgName");
        Intrinsics.checkNotNullParameter(emailId, "emailId");
        Intrinsics.checkNotNullParameter(urlSuffix, "urlSuffix");
        this.zaid = zaid;
        this.orgLogoUrl = orgLogoUrl;
        this.orgName = orgName;
        this.emailId = emailId;
        this.urlSuffix = urlSuffix;
    }

    public final int hashCode() {
        // Folds the fields in the order zaid, logo, orgName, emailId, urlSuffix, multiplying by 31
        // between steps; a null logo contributes 0, so hashing never dereferences it.
        int result = this.zaid.hashCode() * 31;
        String logoUrl = this.orgLogoUrl;
        return this.urlSuffix.hashCode() + HashCombiner.combine(this.emailId, HashCombiner.combine(this.orgName, (result + (logoUrl == null ? 0 : logoUrl.hashCode())) * 31, 31), 31);
    }

    public final String toString() {
        // The printed label reads ClientLoginDataEntity rather than the class name.
        StringBuilder b = StringBuilderFactory.newBuilder("ClientLoginDataEntity(zaid=");
        b.append(this.zaid);
        b.append(", orgLogoUrl=");
        b.append(this.orgLogoUrl);
        b.append(", orgName=");
        b.append(this.orgName);
        b.append(", emailId=");
        b.append(this.emailId);
        b.append(", urlSuffix=");
        return StringFormatterEx.appendWithSuffix(b, this.urlSuffix, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientLoginData)) {
            return false;
        }
        ClientLoginData other = (ClientLoginData) obj;
        if (!Intrinsics.areEqual(this.zaid, other.zaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgLogoUrl, other.orgLogoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orgName, other.orgName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailId, other.emailId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlSuffix, other.urlSuffix)) {
            return false;
        }
        return true;
    }
}
