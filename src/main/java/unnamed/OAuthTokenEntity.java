package unnamed;

/**
 * A row of the accounts SDK database's IAMOAuthTokens table: a token of an account (ZUID), its
 * scopes, expiry time and type ("AT" for an access token).
 */
public final class OAuthTokenEntity {
    public String zuid;
    public String token;
    public String scopes;
    public long expiry;
    public String type;
}
