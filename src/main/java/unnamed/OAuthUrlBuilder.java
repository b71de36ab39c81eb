/*
 * Builds the OAuth authorization, token and sign-up URLs. buildAuthUrl fills fixed OAuth
 * parameters, values from AccountsConfig, a stored public key and the device blob from
 * buildDeviceInfo, merges caller extras over them, and appends everything to the mobile auth path
 * through appendQueryParameters. buildSignUpUrl nests a complete auth URL as its serviceurl
 * parameter, then targets either a stored custom sign-up URL (optionally its China variant) or the
 * default register path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.zoho.accounts.zohoaccounts.CryptoUtil;
import com.zoho.accounts.zohoaccounts.DeviceIDHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class OAuthUrlBuilder {
    /**
     * Keeps any query the Uri already has and adds one encoded parameter per entry; entries with a
     * null key or null value are skipped, and order follows map iteration, which a HashMap leaves
     * unspecified.
     */
    public static Uri appendQueryParameters(Uri uri, Map<String, String> map) {
        Uri.Builder builder = uri.buildUpon();
        for (String key : map.keySet()) {
            if (key != null && map.get(key) != null) {
                builder.appendQueryParameter(key, map.get(key));
            }
        }
        return builder.build();
    }

    public static String buildAuthUrl(Context context, String scopes, String stateUrl, Map<String, String> map) {
        HashMap params = new HashMap();
        AccountsConfig config = AccountsConfig.INSTANCE;
        params.put("scope", scopes);
        params.put("client_id", config.clientId);
        params.put("redirect_uri", config.redirectUri);
        params.put("response_type", "code");
        params.put("state", stateUrl);
        params.put("is_new_encr", "true");
        // If the stored key is null, appendQueryParameters leaves this parameter out of the URL.
        params.put("ss_id", PreferenceStore.getString(context, "publickey"));
        params.put("access_type", "offline");
        params.put("app_verify", buildDeviceInfo(context));
        // Extras go in last, so a caller key such as "scope" replaces the default value put above.
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        Uri authUri = Uri.parse(config.getBaseUrl() + "/oauth/v2/mobile/auth");
        return appendQueryParameters(authUri, params).toString();
    }

    /**
     * Builds a JSON object with the model, package name, deviceName from
     * StringTemplate.join(model, brand) and the current time in milliseconds, plus mdm_token and
     * deviceId when non-null, then returns CryptoUtil.b applied to its text.
     */
    public static String buildDeviceInfo(Context context) {
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String packageName = context.getPackageName();
        String deviceName = StringTemplate.join(model, brand);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceModel", model);
            jsonObject.put("packageName", packageName);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("timestamp", System.currentTimeMillis());
            String mdmToken = AccountsConfig.INSTANCE.mdmToken;
            if (mdmToken != null) {
                jsonObject.put("mdm_token", mdmToken);
            }
            if (DeviceIDHelper.a(context) != null) {
                jsonObject.put("deviceId", DeviceIDHelper.a(context));
            }
        } catch (JSONException ignored) {
        }
        return CryptoUtil.b(jsonObject.toString());
    }

    /**
     * Appends the token path to the given base text; parsing and printing the Uri returns that
     * same text.
     */
    public static String buildTokenUrl(String str) {
        return Uri.parse(str + "/oauth/v2/token").toString();
    }

    public static String buildSignUpUrl(Context context, Map<String, String> map) {
        HashMap params = new HashMap();
        if (map != null) {
            params.putAll(map);
        }
        AccountsConfig config = AccountsConfig.INSTANCE;
        params.put("IAM_CID", config.clientId);
        // A UUID string is 36 characters, so taking the first 20 cannot go out of range; the byte
        // round trip gives the same ASCII text.
        String state = new String(UUID.randomUUID().toString().getBytes()).substring(0, 20);
        Map authParams = null;
        // Only when the package name matches this fixed one, ignoring case, does the nested auth
        // URL get is_new_app=true; otherwise the extras are null and only the defaults are used.
        if ("com.zoho.accounts.oneauth".equalsIgnoreCase(context.getPackageName())) {
            HashMap newAppParams = new HashMap();
            newAppParams.put("is_new_app", "true");
            authParams = newAppParams;
        }
        // The whole auth URL plus "&forcelogout=true" becomes one parameter value, which
        // appendQueryParameter encodes.
        params.put("serviceurl", buildAuthUrl(context, config.scopes, state, authParams) + "&forcelogout=true");
        if (config.useCustomSignUp) {
            String signUpUrl = PreferenceStore.getString(context, "custom_sign_up_url");
            String cnSignUpUrl = PreferenceStore.getString(context, "custom_sign_up_cn_url");
            // A stored China URL replaces the default one only when useChinaDomain is set.
            if (cnSignUpUrl != null) {
                if (config.useChinaDomain) {
                    signUpUrl = cnSignUpUrl;
                }
            } else {
                // Derive the China sign-up URL from the default one's host
                try {
                    URL url = new URL(signUpUrl);
                    // Keeps protocol and file, and adds ".cn" to the host, e.g. host "a.b" becomes
                    // "a.b.cn".
                    cnSignUpUrl = new URL(url.getProtocol(), url.getHost() + ".cn", url.getFile()).toString();
                    if (config.useChinaDomain) {
                        signUpUrl = cnSignUpUrl;
                    }
                } catch (MalformedURLException e) {
                    // On a malformed stored URL the trace is printed and signUpUrl stays as read.
                    e.printStackTrace();
                }
            }
            Uri signUpUri = Uri.parse(signUpUrl);
            return appendQueryParameters(signUpUri, params).toString();
        }
        // Without custom sign-up, the request goes to the register path under the base URL, with
        // servicename added.
        params.put("servicename", "aaaserver");
        Uri registerUri = Uri.parse(config.getBaseUrl() + "/accounts/register");
        return appendQueryParameters(registerUri, params).toString();
    }
}
