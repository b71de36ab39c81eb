package unnamed;

/**
 * delegate is checked before every forward, so it must be set by then.
 */
public final class ForwardingIamSession extends TokenCallback {
   public final TokenCallback delegate;

   public ForwardingIamSession(TokenCallback delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onTokenFetchComplete(AuthToken iamToken) {
      Intrinsics.f(iamToken, "iamToken");
      TokenCallback delegate = this.delegate;
      Intrinsics.c(delegate);
      delegate.onTokenFetchComplete(iamToken);
   }

   @Override
   public final void onTokenFetchFailed(AuthErrorCode errorCode) {
      Intrinsics.f(errorCode, "errorCode");
      TokenCallback delegate = this.delegate;
      Intrinsics.c(delegate);
      // A failure reaches the delegate as an error holding an empty token and the error code.
      delegate.onTokenFetchError(new AuthToken("", errorCode));
   }

   @Override
   public final void onTokenFetchInitiated() {
   }
}
