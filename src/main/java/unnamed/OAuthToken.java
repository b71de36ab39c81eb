package unnamed;

/**
 * A row of the accounts database's IAMOAuthTokens table: the access and refresh tokens of a portal
 * (or account), their scopes and the access token's expiry time.
 */
public final class OAuthToken {
    public String portalId;
    public String token;
    public String refreshToken;
    public String scopes;
    public long expiry;
    public int enhancedVersion;
}
