/*
 * Builds the ConfUserJson that describes the current attendee. The constructor stores the talk id,
 * the session member id and the configuration. buildAttendeeMe combines them with the audience
 * mapping id from ViewerSessionManager and sets the media client id from the configuration. When
 * DebugFlags.enabled is set, it also logs the built object through the global analytics instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.conf.ConfUserJson;

public final class AttendeeMeBuilder {
   public final String sessionMemberId;
   public final String talkId;
   public final ZConfConfiguration zConfConfiguration;

   public AttendeeMeBuilder(String talkId, String sessionMemberId, ZConfConfiguration zConfConfiguration) {
      Intrinsics.checkNotNullParameter(talkId, "talkId");
      Intrinsics.checkNotNullParameter(sessionMemberId, "sessionMemberId");
      Intrinsics.checkNotNullParameter(zConfConfiguration, "zConfConfiguration");
      this.talkId = talkId;
      this.sessionMemberId = sessionMemberId;
      this.zConfConfiguration = zConfConfiguration;
   }

   public final ConfUserJson buildAttendeeMe() {
      // Each call creates a new object; only the member id, talk id and mapping id come from
      // state, and the other arguments are constants.
      ConfUserJson json = new ConfUserJson("", 0, null, this.sessionMemberId, this.talkId, null, ViewerSessionManager.INSTANCE.getAudienceTalkMappingId());
      json.setMediaClientId(String.valueOf(this.zConfConfiguration.clientId));
      if (DebugFlags.enabled) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               // If analytics is not set yet, this throw is caught by the surrounding catch, so
               // the json is still returned.
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }

            // The key includes the object's identity hash, so separate builds with equal contents
            // usually log under different keys.
            analytics.logError("ConfUserJson:" + System.identityHashCode(json), "generateAttendeeMe called and created " + json);
         } catch (Exception ignored) {
            // Debug logging must not affect the result.
         }
      }

      return json;
   }
}
