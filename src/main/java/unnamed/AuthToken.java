/*
 * Carries an auth token string, its expiry value and a status code. The shorter constructors fill
 * in what is missing: -1 for the expiry, a null token, and OK when no status is given.
 */
package unnamed;

public final class AuthToken {
    public AuthErrorCode status;

    public long expiresIn;
    public String token;

    public AuthToken(String str, long j) {
        this(str, j, AuthErrorCode.OK);
    }

    @Override
    public final String toString() {
        StringBuilder b = StringBuilderFactory.create("token='");
        b.append(this.token);
        b.append(", expiresIn=");
        b.append(this.expiresIn);
        b.append(", status=");
        b.append(this.status);
        return b.toString();
    }

    public AuthToken(String str, long j, AuthErrorCode authErrorCode) {
        this.token = str;
        this.expiresIn = j;
        this.status = authErrorCode;
    }

    public AuthToken(String str, AuthErrorCode authErrorCode) {
        this(str, -1L, authErrorCode);
    }

    public AuthToken(AuthErrorCode authErrorCode) {
        this(null, -1L, authErrorCode);
    }

    public AuthToken(TokenInfo tokenInfo) {
        this.token = tokenInfo.token;
        this.expiresIn = tokenInfo.getExpiresIn();
        // A token built from TokenInfo is OK only when its token string is non-null. A null token
        // gets general_error, and the expiry is copied either way.
        this.status = this.token != null ? AuthErrorCode.OK : AuthErrorCode.general_error;
    }
}
