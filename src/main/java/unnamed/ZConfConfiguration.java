/*
 * Value holder for connection settings, with equals, hashCode and toString over all twelve
 * constructor fields. It also exposes params, a Lazy map of seven string entries drawn from some
 * of those fields, built on first access to its value and reused after that.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.broadcast.TalkingProperties;

public final class ZConfConfiguration {
    public final boolean enableAudioBridge;
    public final boolean isAudienceCamSharingEnabled;
    public final boolean isTalkingEnabled;
    public final boolean isUnifiedPlan;
    public final long clientId;
    /**
     * Holds the Lazy rather than the map. It is left out of equals, hashCode and toString, so two
     * equal configurations may differ in whether their map has been built.
     */
    public final Lazy params;
    public final long roomId;
    public final String serviceId;
    public final TalkingProperties talkingProperties;
    public final String talkId;
    public final String token;
    public final String zconfDomain;
    public final String zconfMediaServer;

    public ZConfConfiguration(String str, String str2, long j, long j2, String str3, String str4, String str5, boolean z, TalkingProperties talkingProperties, boolean z2, boolean z3, boolean z4) {
        // Only serviceId and zconfDomain are null-checked; the other strings and talkingProperties
        // are accepted as null.
        Intrinsics.checkNotNullParameter(str3, "serviceId");
        Intrinsics.checkNotNullParameter(str4, "zconfDomain");
        this.talkId = str;
        this.token = str2;
        this.roomId = j;
        this.clientId = j2;
        this.serviceId = str3;
        this.zconfDomain = str4;
        this.zconfMediaServer = str5;
        this.enableAudioBridge = z;
        this.talkingProperties = talkingProperties;
        this.isUnifiedPlan = z2;
        this.isTalkingEnabled = z3;
        this.isAudienceCamSharingEnabled = z4;
        // Lazily builds the talk parameters map
        final class TalkParamsLambda extends Lambda implements Function0 {
            public TalkParamsLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // clientId is stored under the key userId; token, talkId, zconfMediaServer,
                // talkingProperties and isAudienceCamSharingEnabled are left out. Numbers and
                // booleans become strings, so roomId 42 becomes "42" and true becomes "true".
                Pair[] pairs = new Pair[7];
                pairs[0] = new Pair<>("roomId", String.valueOf(ZConfConfiguration.this.roomId));
                pairs[1] = new Pair<>("userId", String.valueOf(ZConfConfiguration.this.clientId));
                pairs[2] = new Pair<>("serviceId", ZConfConfiguration.this.serviceId);
                pairs[3] = new Pair<>("zConfDomain", ZConfConfiguration.this.zconfDomain);
                pairs[4] = new Pair<>("enableAudioBridge", String.valueOf(ZConfConfiguration.this.enableAudioBridge));
                pairs[5] = new Pair<>("isUnifiedPlan", String.valueOf(ZConfConfiguration.this.isUnifiedPlan));
                pairs[6] = new Pair<>("isTalkingEnabled", String.valueOf(ZConfConfiguration.this.isTalkingEnabled));
                return MapsKt.mapOf(pairs);
            }
        }
        // LazyKt.lazy uses synchronized initialization by default, so the lambda runs once across
        // threads unless it throws.
        this.params = LazyKt.lazy(new TalkParamsLambda());
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in constructor order. Null talkId,
        // zconfMediaServer and talkingProperties count as 0, and booleans count as 1 or 0. Longs
        // fold as (int) (v ^ v >>> 32), so roomId 5 contributes 5.
        int hashCode = (this.talkId == null ? 0 : this.talkId.hashCode()) * 31;
        int withToken = HashUtils.combine(this.token, hashCode, 31);
        long roomId = this.roomId;
        long clientId = this.clientId;
        int withServiceId = HashUtils.combine(this.serviceId, ((withToken + (int) (roomId ^ roomId >>> 32)) * 31 + (int) (clientId ^ clientId >>> 32)) * 31, 31);
        int withDomain = HashUtils.combine(this.zconfDomain, withServiceId, 31);
        String zconfMediaServer = this.zconfMediaServer;
        int result = (withDomain + (zconfMediaServer == null ? 0 : zconfMediaServer.hashCode())) * 31;
        result = (result + (this.enableAudioBridge ? 1 : 0)) * 31;
        TalkingProperties talkingProperties = this.talkingProperties;
        result = (result + (talkingProperties != null ? talkingProperties.hashCode() : 0)) * 31;
        result = (result + (this.isUnifiedPlan ? 1 : 0)) * 31;
        result = (result + (this.isTalkingEnabled ? 1 : 0)) * 31;
        return result + (this.isAudienceCamSharingEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZConfConfiguration(talkId=");
        sb.append(this.talkId);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", roomId=");
        sb.append(this.roomId);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(", zconfDomain=");
        sb.append(this.zconfDomain);
        sb.append(", zconfMediaServer=");
        sb.append(this.zconfMediaServer);
        sb.append(", enableAudioBridge=");
        sb.append(this.enableAudioBridge);
        sb.append(", talkingProperties=");
        sb.append(this.talkingProperties);
        sb.append(", isUnifiedPlan=");
        sb.append(this.isUnifiedPlan);
        sb.append(", isTalkingEnabled=");
        sb.append(this.isTalkingEnabled);
        sb.append(", isAudienceCamSharingEnabled=");
        // StringBuilderExtensions.finish appends the last boolean and the closing parenthesis and
        // returns the string.
        return StringBuilderExtensions.finish(sb, this.isAudienceCamSharingEnabled, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZConfConfiguration)) {
            return false;
        }
        ZConfConfiguration zConfConfiguration = (ZConfConfiguration) obj;
        // Compares the same twelve fields hashCode uses, longs and booleans with == and the rest
        // with null-tolerant areEqual, so equal objects hash alike.
        return Intrinsics.areEqual(this.talkId, zConfConfiguration.talkId) && Intrinsics.areEqual(this.token, zConfConfiguration.token) && this.roomId == zConfConfiguration.roomId && this.clientId == zConfConfiguration.clientId && Intrinsics.areEqual(this.serviceId, zConfConfiguration.serviceId) && Intrinsics.areEqual(this.zconfDomain, zConfConfiguration.zconfDomain) && Intrinsics.areEqual(this.zconfMediaServer, zConfConfiguration.zconfMediaServer) && this.enableAudioBridge == zConfConfiguration.enableAudioBridge && Intrinsics.areEqual(this.talkingProperties, zConfConfiguration.talkingProperties) && this.isUnifiedPlan == zConfConfiguration.isUnifiedPlan && this.isTalkingEnabled == zConfConfiguration.isTalkingEnabled && this.isAudienceCamSharingEnabled == zConfConfiguration.isAudienceCamSharingEnabled;
    }
}
