/*
 * Forwards token results to another TokenCallback. A completed fetch is passed on unchanged, a
 * failed fetch reaches the delegate's onTokenFetchError as an AuthToken built from the error code,
 * and the initiation notice is dropped.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingIamSession extends TokenCallback {
   public final TokenCallback delegate;

   public ForwardingIamSession(TokenCallback delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onTokenFetchComplete(AuthToken iamToken) {
      Intrinsics.checkNotNullParameter(iamToken, "iamToken");
      TokenCallback delegate = this.delegate;
      // delegate may be null at construction, but each forwarding call then throws at this check.
      Intrinsics.checkNotNull(delegate);
      delegate.onTokenFetchComplete(iamToken);
   }

   @Override
   public final void onTokenFetchFailed(AuthErrorCode errorCode) {
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      TokenCallback delegate = this.delegate;
      Intrinsics.checkNotNull(delegate);
      // The error code is wrapped in a new AuthToken, so the delegate receives failures through
      // the same token type.
      delegate.onTokenFetchError(new AuthToken("", errorCode));
   }

   @Override
   public final void onTokenFetchInitiated() {
   }
}
