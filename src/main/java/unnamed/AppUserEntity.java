package unnamed;

/**
 * A row of the accounts database's APPUSER table: a signed-in account (ZUID, email, name, data
 * centre location and base URL, granted scopes). The int flags are 1 for true.
 */
public final class AppUserEntity {
    public String uid;
    public String email;
    public String displayName;
    public int oneAuthLoggedIn;
    public String location;
    public int enhancedVersion;
    public String currScopes;
    public String baseUrl;
    public int signedIn;
}
