/*
 * An immutable record of a session to process. It has a required zaid and sessionId, optional
 * talk, domain, embed source, ticket, user and coupon strings, and two flags. It compares field by
 * field, hashes every field in a 31-based chain, and prints every field. A mask-based constructor
 * lets callers leave the trailing optional strings null, and withoutTicketId makes a copy that
 * drops only the ticket id.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SessionProcessData {
    public final String zaid;
    public final String sessionId;
    public final String talkId;
    public final String baseDomain;
    public final boolean isCancellation;
    public final boolean isTrainerCentralUrl;
    public final String embedSource;
    public final String ticketId;
    public final String userId;
    public final String couponId;

    public SessionProcessData(String zaid, String sessionId, String talkId, String baseDomain, boolean isCancellation, String embedSource, String ticketId, String userId, String couponId, int mask) {
        // Bits 64, 128, 256 and 512 of mask null out embedSource, ticketId, userId and couponId in
        // that order, and isTrainerCentralUrl is always false here; e.g. mask 192 (64 and 128)
        // keeps userId and couponId but passes null for embedSource and ticketId.
        this(zaid, sessionId, talkId, baseDomain, isCancellation, false, (mask & 64) != 0 ? null : embedSource, (mask & 128) != 0 ? null : ticketId, (mask & 256) != 0 ? null : userId, (mask & 512) != 0 ? null : couponId);
    }

    public SessionProcessData(String zaid, String sessionId, String talkId, String baseDomain, boolean isCancellation, boolean isTrainerCentralUrl, String embedSource, String ticketId, String userId, String couponId) {
        // zaid and sessionId must not be null; every other string may be null.
        Intrinsics.checkNotNullParameter(zaid, "zaid");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.zaid = zaid;
        this.sessionId = sessionId;
        this.talkId = talkId;
        this.baseDomain = baseDomain;
        this.isCancellation = isCancellation;
        this.isTrainerCentralUrl = isTrainerCentralUrl;
        this.embedSource = embedSource;
        this.ticketId = ticketId;
        this.userId = userId;
        this.couponId = couponId;
    }

    /**
     * Copies every field except ticketId, which becomes null; the null checks repeat the
     * constructor's rule for the source's two required fields.
     */
    public static SessionProcessData withoutTicketId(SessionProcessData data) {
        String zaid = data.zaid;
        String sessionId = data.sessionId;
        String talkId = data.talkId;
        String baseDomain = data.baseDomain;
        boolean isCancellation = data.isCancellation;
        boolean isTrainerCentralUrl = data.isTrainerCentralUrl;
        String embedSource = data.embedSource;
        String userId = data.userId;
        String couponId = data.couponId;
        Intrinsics.checkNotNullParameter(zaid, "zaid");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        return new SessionProcessData(zaid, sessionId, talkId, baseDomain, isCancellation, isTrainerCentralUrl, embedSource, null, userId, couponId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionProcessData)) {
            return false;
        }
        SessionProcessData sessionProcessData = (SessionProcessData) obj;
        // Fields are compared in declaration order, and Intrinsics.areEqual treats two nulls as
        // equal, which matches the 0 that the hash uses for a null.
        if (!Intrinsics.areEqual(this.zaid, sessionProcessData.zaid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, sessionProcessData.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talkId, sessionProcessData.talkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseDomain, sessionProcessData.baseDomain)) {
            return false;
        }
        if (this.isCancellation != sessionProcessData.isCancellation) {
            return false;
        }
        if (this.isTrainerCentralUrl != sessionProcessData.isTrainerCentralUrl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.embedSource, sessionProcessData.embedSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketId, sessionProcessData.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, sessionProcessData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponId, sessionProcessData.couponId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is HashMixer.mix given sessionId, zaid's hash times 31, and 31. Each later
        // field then adds its own hash and the sum is multiplied by 31, so the order of the fields
        // changes the result.
        int hashCode = HashMixer.mix(this.sessionId, this.zaid.hashCode() * 31, 31);
        String talk = this.talkId;
        int couponHash = 0;
        // A null string adds 0; e.g. with seed h and a null talkId this step yields h times 31.
        int hashCode2 = (hashCode + (talk == null ? 0 : talk.hashCode())) * 31;
        String domain = this.baseDomain;
        int hashCode3 = (hashCode2 + (domain == null ? 0 : domain.hashCode())) * 31;
        // Each flag adds 1 when true and 0 when false.
        int hashCode4 = (hashCode3 + (this.isCancellation ? 1 : 0)) * 31;
        int hashCode5 = (hashCode4 + (this.isTrainerCentralUrl ? 1 : 0)) * 31;
        String source = this.embedSource;
        int hashCode6 = (hashCode5 + (source == null ? 0 : source.hashCode())) * 31;
        String ticket = this.ticketId;
        int hashCode7 = (hashCode6 + (ticket == null ? 0 : ticket.hashCode())) * 31;
        String user = this.userId;
        int hashCode8 = (hashCode7 + (user == null ? 0 : user.hashCode())) * 31;
        String coupon = this.couponId;
        if (coupon != null) {
            couponHash = coupon.hashCode();
        }
        // The last field, couponId, is added without a trailing multiply by 31.
        return hashCode8 + couponHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("SessionProcessData(zaid=");
        builder.append(this.zaid);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", talkId=");
        builder.append(this.talkId);
        builder.append(", baseDomain=");
        builder.append(this.baseDomain);
        builder.append(", isCancellation=");
        builder.append(this.isCancellation);
        builder.append(", isTrainerCentralUrl=");
        builder.append(this.isTrainerCentralUrl);
        builder.append(", embedSource=");
        builder.append(this.embedSource);
        builder.append(", ticketId=");
        builder.append(this.ticketId);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(", couponId=");
        // The returned string comes from StringFormatterEx.appendAndBuild, given the builder,
        // couponId and the closing parenthesis.
        return StringFormatterEx.appendAndBuild(builder, this.couponId, ')');
    }
}
