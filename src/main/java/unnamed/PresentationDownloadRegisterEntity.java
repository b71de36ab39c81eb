/*
 * Immutable pair of non-null talk and resource ids, with value-based equals, hashCode and
 * toString, plus component accessors for destructuring.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PresentationDownloadRegisterEntity {

    public final String talkId;
    public final String talkResourceId;

    public PresentationDownloadRegisterEntity(String talkId, String talkResourceId) {
        // Null ids are rejected here, so the methods below can call hashCode without a null check.
        Intrinsics.checkNotNullParameter(talkId, "talkId");
        Intrinsics.checkNotNullParameter(talkResourceId, "talkResourceId");

        this.talkId = talkId;
        this.talkResourceId = talkResourceId;
    }

    @Override
    public final String toString() {
        return "PresentationDownloadRegisterEntity(talkId=" + talkId + ", talkResourceId=" + talkResourceId + ')';
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so entities equal under equals always share a hash.
        return talkId.hashCode() * 31 + talkResourceId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PresentationDownloadRegisterEntity)) {
            return false;
        }

        PresentationDownloadRegisterEntity entity = (PresentationDownloadRegisterEntity) other;
        // Both ids must match: the same talk with a different resource is a different entity.
        if (!Intrinsics.areEqual(this.talkId, entity.talkId)) {
            return false;
        }

        return Intrinsics.areEqual(this.talkResourceId, entity.talkResourceId);
    }

    /**
     * component1 and component2 return the fields in constructor order, for Kotlin destructuring.
     */
    public final String component1() {
        return talkId;
    }

    public final String component2() {
        return talkResourceId;
    }
}
