// Stand-in for the accounts SDK's login settings (see com/zoho/accounts/zohoaccounts/TokenStore):
// the OAuth client id that the SDK's initialisation takes from the app; sign-in is not rebuilt,
// so it stays the app's client id string as the stand-in knows it.
package unnamed;

public final class LoginConfig {
    public static String clientId = "viewer-android";

    private LoginConfig() {
    }
}
