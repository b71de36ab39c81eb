/*
 * Refreshes an OAuth 2 access token from a stored refresh token and saves the result. getInstance
 * must run first, because it sets the static appContext that requestAccessToken reads for the
 * token URL and the user store. requestAccessToken posts the refresh grant, writes the new token
 * and its expiry to the user database, and returns a TokenResponse holding either the token or an
 * ErrorCode. refreshToken runs that same request on the calling thread and hands the outcome to a
 * callback.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.zoho.accounts.clientframework.Utils;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class AccessTokenRefresher {
    public static Context appContext;
    public static AccessTokenRefresher instance;
    public final Object lock = new Object();

    /**
     * Creates the shared instance on the first call but replaces appContext on every call, so
     * later requests use the most recently passed context.
     */
    public static AccessTokenRefresher getInstance(Context context) {
        AccessTokenRefresher accessTokenRefresher;
        if (instance == null) {
            instance = new AccessTokenRefresher();
        }
        appContext = context;
        AppUserStore.getInstance(context);
        accessTokenRefresher = instance;
        return accessTokenRefresher;
    }

    public final TokenResponse requestAccessToken(ClientCredentials clientCredentials, RefreshTokenRequest refreshTokenRequest) throws Exception {
        String refreshToken = refreshTokenRequest.refreshToken;
        // A missing refresh token returns no_user at once, without a network call.
        if (refreshToken == null) {
            return new TokenResponse(ErrorCode.no_user);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("client_id", new String(Base64.decode(clientCredentials.clientId, 8)));
        hashMap.put("client_secret", new String(Base64.decode(clientCredentials.clientSecret, 8)));
        hashMap.put("refresh_token", refreshToken);
        hashMap.put("grant_type", "refresh_token");
        // Network and JSON failures here and in the getString/getLong reads below propagate to the
        // caller as exceptions.
        JSONObject json = TokenHttpClient.getInstance().post(Utils.getTokenUrl(appContext), hashMap).json;
        if (json.has("access_token")) {
            String string = json.getString("access_token");
            // expires_in is added unchanged to the wall-clock time; a clock of 1,000,000 and an
            // expires_in of 3600 give a stored expiry of 1,003,600.
            long currentTimeMillis = System.currentTimeMillis() + json.getLong("expires_in");
            AppUserStore appUserStore = AppUserStore.getInstance(appContext);
            String portalId = refreshTokenRequest.portalId;
            String zuid = refreshTokenRequest.zuid;
            Objects.requireNonNull(appUserStore);
            // Stores the new access token and its expiry in one transaction.
            AppUserDaoImpl dao = (AppUserDaoImpl) AppUserStore.database.appUserDao();
            // Placeholders are 1 token, 2 zuid, 3 expiry and 4 portalId; each null string is bound
            // with bindNull.
            SqlStatement statement = dao.updateTokenStatement.acquire();
            dao.database.beginTransaction();
            try {
                if (string == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, string);
                }
                if (zuid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, zuid);
                }
                statement.bindLong(3, currentTimeMillis);
                if (portalId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, portalId);
                }
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped, but the
                // transaction is still ended and the statement released.
                dao.database.endTransaction();
                dao.updateTokenStatement.release(statement);
            }
            return new TokenResponse(string, currentTimeMillis);
        }
        // A response with neither a token nor an error field is reported as NETWORK_ERROR.
        String string2 = json.has("error") ? json.getString("error") : "NETWORK_ERROR";
        return new TokenResponse(ErrorCodeLookup.findByName(string2));
    }

    public final void refreshToken(ClientCredentials clientCredentials, RefreshTokenRequest refreshTokenRequest, TokenCallback tokenCallback) {
        try {
            TokenResponse requestAccessToken = requestAccessToken(clientCredentials, refreshTokenRequest);
            if (requestAccessToken.errorCode == ErrorCode.OK) {
                if (tokenCallback != null) {
                    tokenCallback.onSuccess(requestAccessToken);
                }
            } else if (tokenCallback != null) {
                tokenCallback.onError(requestAccessToken.errorCode);
            }
        } catch (Exception e5) {
            if (tokenCallback != null) {
                tokenCallback.onError(ErrorCodeLookup.findByName(e5.getMessage()));
            }
        }
    }
}
