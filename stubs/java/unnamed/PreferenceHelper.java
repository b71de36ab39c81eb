// Stand-in for the accounts SDK's preference helper (see com/zoho/accounts/zohoaccounts/TokenStore):
// the values the SDK keeps in its own preferences file, and the sign-in parameters stored there as
// a query string (key=value&...).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getString(key, null);
    }

    public static HashMap<String, String> toMap(String params) {
        HashMap<String, String> map = new HashMap<>();
        if (params != null && !params.isEmpty()) {
            Uri uri = Uri.parse("?" + params);
            for (String name : uri.getQueryParameterNames()) {
                map.put(name, uri.getQueryParameter(name));
            }
        }
        return map;
    }
}
