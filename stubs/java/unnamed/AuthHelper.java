// Stand-in for the accounts SDK's sign-in helper (the SDK's screens keep one shared instance with
// the SDK's database and a token cache): adding an account and signing in with a Google auth code
// go to the sign-in service, which is not rebuilt (see com/zoho/accounts/zohoaccounts/TokenStore),
// so no user comes back.
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.zohoaccounts.TokenStore;

import java.util.HashMap;
import java.util.Map;

public final class AuthHelper {
    public static AuthHelper instance;
    public static AccountDatabase accountDatabase;
    public static HashMap<String, AuthToken> cache;

    public final Context context;

    public AuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Signs in one more account. */
    public final void addAccount(Activity activity, TokenCallback callback, Map<String, String> params) {
        TokenStore.getInstance(context).signIn(activity, callback, params);
    }

    /** Signs in with the auth code of a Google account. */
    public final void signInWithGoogleAuthCode(Activity activity, TokenCallback callback, String authCode) {
        if (callback != null) {
            TokenStore.getInstance(context).signIn(activity, callback, null);
        }
    }
}
