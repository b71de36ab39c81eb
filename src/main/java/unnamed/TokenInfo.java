package unnamed;

/**
 * A stored OAuth token of a user: the token, the time it expires (milliseconds, -1 when not
 * known), its scopes and its type.
 */
public final class TokenInfo {
    public final String token;
    public final long expiry;
    public final String scopes;
    public final String type;

    public TokenInfo(String token, long expiry, String scopes, String type) {
        this.token = token;
        this.expiry = expiry;
        this.scopes = scopes;
        this.type = type;
    }

    /** Milliseconds left until the token expires, or -1 when its expiry is not known. */
    public final long getExpiresIn() {
        return expiry == -1 ? -1 : expiry - System.currentTimeMillis();
    }
}
