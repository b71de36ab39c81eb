// Stand-in for the accounts SDK's token callback: told when a token fetch starts, and then either
// the token or why there is none (see com/zoho/accounts/zohoaccounts/g).
package unnamed;

public abstract class TokenCallback {

    public void onTokenFetchInitiated() {
    }

    public abstract void onTokenFetchComplete(AuthToken token);

    public abstract void onTokenFetchFailed(AuthErrorCode errorCode);

    /** A failure that comes as a token carrying its status. */
    public void onTokenFetchError(AuthToken token) {
        onTokenFetchFailed(token.status);
    }
}
