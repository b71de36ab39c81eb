/*
 * Value object for a server base address: equals and hashCode use baseDomain alone, and hostName
 * cuts off the scheme and any path. DEFAULT_SERVER and STAGING_SERVER hold two of the instances
 * built in the static block.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServerDetails {
   public static final ServerDetails.Companion Companion = new ServerDetails.Companion();
   public final String baseDomain;
   public static final ServerDetails DEFAULT_SERVER;
   public static final ServerDetails STAGING_SERVER;

   static {
      // Further servers are created but not kept
      new ServerDetails("https://dev-1.internal.example:8443");
      new ServerDetails("https://dev-2.internal.example:8443");
      new ServerDetails("https://203.0.113.10:8443");
      DEFAULT_SERVER = new ServerDetails("https://meeting.example");
      new ServerDetails("https://msg.meeting.example");
      STAGING_SERVER = new ServerDetails("https://mon.service.example");
      new ServerDetails("https://in-msg.meeting.example");
      new ServerDetails("https://us-msg.meeting.example");
      new ServerDetails("https://eu-turn.meeting.example");
   }

   @Override
   public final String toString() {
      return (new StringBuilder()).append("ServerDetails(baseDomain=").append(this.baseDomain).append(')').toString();
   }

   public ServerDetails(String baseDomain) {
      // Only null is rejected; the string is not checked for form.
      Intrinsics.checkNotNullParameter(baseDomain, "baseDomain");
      this.baseDomain = baseDomain;
   }

   public final String hostName() {
      String withoutScheme = StringsKt.removePrefix(this.baseDomain, "https://");
      return StringsKt.substringBefore(withoutScheme, "/", withoutScheme);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ServerDetails)) {
         return false;
      } else {
         ServerDetails details = (ServerDetails)other;
         // Plain string equality, so a trailing slash or a difference in case makes two values
         // unequal.
         return Intrinsics.areEqual(this.baseDomain, details.baseDomain);
      }
   }

   @Override
   public final int hashCode() {
      return this.baseDomain.hashCode();
   }

   public static final class Companion {
   }
}
