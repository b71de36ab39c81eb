/*
 * Background task that exchanges an authorization code for tokens. It posts the client id,
 * redirect URI, secret, code, grant type and refresh-token hash, then stores the returned tokens
 * and reports the result to the shared AuthCallback when one is set. A response counts as success
 * only with both access_token and refresh_token; otherwise the response's error name, or
 * general_error, is reported. Any exception during the exchange is also reported, looked up by its
 * message. The task always returns null.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class TokenExchangeTask extends AsyncTask {
   @Override
   public final Object doInBackground(Object[] params) {
      String[] args = (String[]) params;

      try {
         HashMap<String, String> requestParams = new HashMap<>();
         requestParams.put("client_id", clientId);
         requestParams.put("redirect_uri", redirectUri);
         requestParams.put("client_secret", clientSecret);
         requestParams.put("code", code);
         requestParams.put("grant_type", "authorization_code");
         requestParams.put("rt_hash", refreshTokenHash);
         String iamUrl = com.zoho.accounts.clientframework.e.a(accountsManager.q);
         JSONObject json = HttpClient.getInstance().post(iamUrl, requestParams).body;
         if (json.has("access_token") && json.has("refresh_token")) {
            AccessTokenRefresher tokenRefresher = AccessTokenRefresher.getInstance(accountsManager.q);
            // expires_in is added to the current time in milliseconds as it stands, so 3600000
            // gives an expiry one hour from now.
            long expiresIn = json.getLong("expires_in");
            // Throws if getInstance returned null, which sends control to the catch block.
            Objects.requireNonNull(tokenRefresher);
            Long timeStamp = System.currentTimeMillis() + expiresIn;
            com.zoho.accounts.clientframework.d.E0(accountsManager, this.clientId, this.clientSecret);
            TokenRecord iamTokenData = com.zoho.accounts.clientframework.d.F0(accountsManager,
                                                                json.getString("access_token"),
                                                                json.getString("refresh_token"),
                                                                timeStamp);
            if (com.zoho.accounts.clientframework.d.x != null) {
               boolean isValid = false;
               String accessToken;
               // The token counts as usable only with at least 60000 ms left; for example, an
               // expiresAt 30 seconds ahead fails the check, and null is reported as the access
               // token.
               if (iamTokenData.expiresAt - 60000L >= System.currentTimeMillis()) isValid = true;

               if (isValid) {
                  accessToken = iamTokenData.accessToken;
               } else {
                  accessToken = null;
               }
               // The remaining lifetime comes from a fresh clock reading and can be negative; it
               // is reported even when the token itself is withheld.
               AccessTokenResult result = new AccessTokenResult(accessToken, iamTokenData.expiresAt - System.currentTimeMillis());
               com.zoho.accounts.clientframework.d.x.onSuccess(result);
            }

         } else {
            AuthError zohoError;
            // An error field is mapped by name through ErrorCodeLookup; a response with neither
            // tokens nor an error yields general_error.
            if (json.has("error")) {
               String errorCode = json.getString("error");
               zohoError = ErrorCodeLookup.findByName(errorCode);
            } else {
               zohoError = AuthError.general_error;
            }

            AuthCallback authCallback = com.zoho.accounts.clientframework.d.x;
            if (authCallback != null) {
               authCallback.onError(zohoError);
            }

         }
      } catch (Exception exception) {
         // This includes JSON lookups such as a missing expires_in, so a response with both tokens
         // but no expires_in also ends up here.
         AuthCallback authCallback = com.zoho.accounts.clientframework.d.x;
         if (authCallback != null) {
            AuthError zohoError = ErrorCodeLookup.findByName(exception.getMessage());
            authCallback.onError(zohoError);
         }
      }

      return null;
   }

   public TokenExchangeTask(com.zoho.accounts.clientframework.d accountsManager, String clientId, String redirectUri, String clientSecret, String code, String refreshTokenHash) {
      super();
      this.accountsManager = accountsManager;
      this.clientId = clientId;
      this.redirectUri = redirectUri;
      this.clientSecret = clientSecret;
      this.code = code;
      this.refreshTokenHash = refreshTokenHash;
   }
   public final com.zoho.accounts.clientframework.d accountsManager;
   public final String clientId;
   public final String redirectUri;
   public final String clientSecret;
   public final String code;
   public final String refreshTokenHash;
}
