/*
 * Holds the fixed client settings for the client portal login: a client id callback, a
 * comma-separated scope string and a custom-scheme redirect URI. The only constructor assigns the
 * same three values every time. As a result, any two instances compare equal and produce the same
 * hash.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ClientPortalConfiguration {
   /**
    * Supplies the client id through onComplete. Only toString calls it; equals and hashCode
    * compare and hash the callback object itself.
    */
   public final CompletionCallback<String> clientId;
   public final String redirectUri;
   public final String scopes;

   public ClientPortalConfiguration() {
      this.clientId = ApplicationIdProvider.INSTANCE;
      // One string of scope names separated by commas with no spaces, passed as a single value.
      this.scopes = "TrainerCentral.sessionapi.CREATE,TrainerCentral.sessionapi.READ,TrainerCentral.talkapi.READ,TrainerCentral.talkapi.CREATE,TrainerCentral.talkapi.UPDATE,TrainerCentral.userapi.CREATE,TrainerCentral.userapi.UPDATE,TrainerCentral.userapi.READ,TrainerCentral.sessionsettingsapi.READ,TrainerCentral.resourceapi.READ,TrainerCentral.pollapi.READ,TrainerCentral.questionapi.READ,TrainerCentral.questionapi.CREATE,TrainerCentral.audienceapi.READ,TrainerCentral.audienceapi.UPDATE,TrainerCentral.engagementapi.READ,TrainerCentral.engagementapi.UPDATE,TrainerCentral.engagementapi.CREATE,TrainerCentral.feedbackapi.CREATE,TrainerCentral.feedbackapi.READ,TrainerCentral.pollcollectionapi.CREATE,TrainerCentral.pollcollectionapi.READ,TrainerCentral.pollcollectionapi.UPDATE,TrainerCentral.chatapi.READ,TrainerCentral.chatapi.CREATE,JProxy.jmobileapi.ALL,TrainerCentral.notesapi.READ,TrainerCentral.notesapi.CREATE,TrainerCentral.testapi.CREATE,TrainerCentral.courseapi.READ,TrainerCentral.courseapi.UPDATE,TrainerCentral.courseapi.CREATE,TrainerCentral.ticketapi.CREATE,TrainerCentral.siteapi.READ";
      this.redirectUri = "showtimeviewer://";
   }

   @Override
   public final int hashCode() {
      int clientIdHash = this.clientId.hashCode();
      int scopesHash = this.scopes.hashCode();
      // Combines the three hashes with the usual factor-31 scheme, in the order clientId, scopes,
      // redirectUri. The order must stay in step with equals comparing the same fields.
      return (clientIdHash * 31 + scopesHash) * 31 + this.redirectUri.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ClientPortalConfiguration(clientId=");
      // Calls the callback, so printing this object runs onComplete rather than printing the
      // provider.
      builder.append(this.clientId.onComplete());
      builder.append(", ");
      builder.append("scopes='");
      builder.append(this.scopes);
      builder.append("', ");
      builder.append("redirectUri='");
      builder.append(this.redirectUri);
      builder.append("')");
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClientPortalConfiguration)) {
         return false;
      } else {
         ClientPortalConfiguration configuration = (ClientPortalConfiguration) other;
         // Uses Intrinsics.areEqual, so null fields would compare without throwing, although the
         // constructor never sets them to null.
         if (!Intrinsics.areEqual(this.clientId, configuration.clientId)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.scopes, configuration.scopes)) {
               return false;
            }

            return Intrinsics.areEqual(this.redirectUri, configuration.redirectUri);
         }
      }
   }
}
