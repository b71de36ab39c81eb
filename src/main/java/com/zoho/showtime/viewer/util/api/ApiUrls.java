/*
 * Picks the server base URLs for the current network and data center, builds API request URLs and
 * payloads from string resources, and converts objects to and from JSON. The static fields
 * showtimeUrl, contactsUrl and previewEngineUrl are shared by all callers and are set by
 * assignLiveUrls. The static initializer runs assignLiveUrls once when the class loads, and
 * reloadUrls runs it again on demand. Instance methods on the single INSTANCE build request URLs
 * from showtimeUrl plus a cached viewer prefix. They parse replies through parseResponse, which
 * returns null instead of throwing.
 */
package com.zoho.showtime.viewer.util.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.AudienceInfo;
import com.zoho.showtime.viewer.model.deserializers.SessionDetailsDeserializer;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import unnamed.AppGlobals;
import unnamed.DebugFlags;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.GsonHolder;
import com.google.gson.JsonSyntaxException;
import unnamed.LogMessage;
import unnamed.NetworkAPIUtility;
import unnamed.NetworkUtil;
import unnamed.RetrofitClientProvider;
import unnamed.ViewerSessionManager;

public enum ApiUrls {
    INSTANCE;

    public static final String TAG = ApiUrls.class.getSimpleName();
    /**
     * Holds the NetworkUtil state recorded by the latest assignLiveUrls; the initial 2 is replaced
     * when the static initializer runs it.
     */
    public static int lastNetworkState = 2;
    public static String contactsUrl;
    public static String previewEngineUrl;
    public static String showtimeUrl;

    /**
     * Copied onto each AudienceInfo that addAnonUserDetails parses.
     */
    public int responseCode;

    /**
     * Cache for getViewerPrefix; null means the prefix has not been built yet.
     */
    public String viewerPrefix = null;

    /**
     * Each constant carries its base domain, which toString returns, so lookups compare against
     * domains rather than constant names.
     */
    public enum DataCenter {
        ZOHO_COM("vendor.example"),
        ZOHO_EU("vendor-eu.example"),
        ZOHO_COM_CN("vendor-cn.example"),
        ZOHO_IN("vendor-in.example"),
        ZOHO_COM_AU("vendor-au.example"),
        ZOHO_JP("vendor-jp.example");

        public final String domainDclBd;

        DataCenter(String domain) {
            this.domainDclBd = domain;
        }

        /**
         * Matches case-insensitively against each constant's domain, e.g. "VENDOR-EU.EXAMPLE"
         * finds the EU constant; an unknown or null domain falls back to the first constant.
         */
        public static DataCenter fromDomain(String domain) {
            for (DataCenter dataCenter : values()) {
                if (dataCenter.toString().equalsIgnoreCase(domain)) {
                    return dataCenter;
                }
            }
            return ZOHO_COM;
        }

        @Override
        public final String toString() {
            return this.domainDclBd;
        }
    }

    /**
     * A LOCAL network state gets the fixed local hosts; any other state reads the data-center
     * prefix and base domain from prefs. When updateShowtimeUrl is false the current showtimeUrl
     * is kept and only the contacts and preview hosts change.
     */
    public static void assignLiveUrls(boolean updateShowtimeUrl) {
        int networkState = NetworkUtil.getNetworkState();
        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
        viewerSessionManager.assignDcl();
        int state = networkState == NetworkUtil.LOCAL ? 0 : 1;
        if (state == 0) {
            // Local servers
            if (updateShowtimeUrl) {
                showtimeUrl = "https://showtime.localvendor.example";
            }
            contactsUrl = "https://contacts.localvendor.example";
            previewEngineUrl = "https://previewengine.localvendorpublic.example";
            viewerSessionManager.logServerUrls();
        } else {
            SharedPreferences prefs = AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE);
            String dclPrefix = prefs.getString("prefDclPfx", "");
            DataCenter dataCenter = DataCenter.ZOHO_COM;
            String dclBaseDomain = prefs.getString("prefDclBd", dataCenter.toString());
            String prefix = "";
            // An empty or missing prefDclPfx leaves prefix empty; a stored value such as "ab"
            // becomes "ab-".
            if ((dclPrefix != null ? dclPrefix.length() : 0) > 0) {
                prefix = dclPrefix + "-";
            }
            // This check uses the session manager's selected domain, not prefDclBd, so the stored
            // base domain only matters on the non-default branch.
            boolean isDefaultDataCenter = viewerSessionManager.getDomainSelected() == dataCenter;
            StringBuilder logMessage = LogMessage.build("assignLiveUrls :: dclPfx = ", dclPrefix, ", dclBd = ", dclBaseDomain, ", prefix = ");
            logMessage.append(prefix);
            logMessage.append(", isVendorCom = ");
            logMessage.append(isDefaultDataCenter);
            DebugFlags.logDebug(ViewerSessionManager.TAG, logMessage.toString());
            if (isDefaultDataCenter) {
                if (updateShowtimeUrl) {
                    showtimeUrl = "https://showtime.vendor.example";
                }
                contactsUrl = "https://contacts.vendor.example";
                previewEngineUrl = "https://previewengine-accl.vendorexternal.example";
            } else {
                // prefIsPfx decides whether the prefix is put in front of each host name.
                boolean isPrefixed = AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).getBoolean("prefIsPfx", false);
                if (isPrefixed) {
                    if (updateShowtimeUrl) {
                        showtimeUrl = "https://" + prefix + "showtime" + "." + dclBaseDomain;
                    }
                    contactsUrl = "https://" + prefix + "contacts" + "." + dclBaseDomain;
                    previewEngineUrl = "https://" + prefix + "previewengine." + dclBaseDomain.replace("vendor", "vendorpublic");
                } else {
                    if (updateShowtimeUrl) {
                        showtimeUrl = "https://showtime." + dclBaseDomain;
                    }
                    contactsUrl = "https://contacts." + dclBaseDomain;
                    previewEngineUrl = "https://previewengine." + dclBaseDomain.replace("vendor", "vendorpublic");
                }
                // The EU base domain overrides the preview host computed above, on both the
                // prefixed and plain paths.
                if (dclBaseDomain.equals("vendor-eu.example")) {
                    previewEngineUrl = "https://previewengine-accl.vendorpublic-eu.example";
                }
            }
            RetrofitClientProvider.invalidateEndPointService2();
            viewerSessionManager.logServerUrls();
        }
        // Recorded on both branches, after the hosts have been set.
        lastNetworkState = networkState;
        RetrofitClientProvider.invalidateEndPointService2();
    }

    /**
     * Works on a copy of the shared Gson with HTML escaping off, so characters such as <, > and =
     * are written literally rather than as unicode escapes. The shared instance itself is left as
     * it was.
     */
    public static <T> String toJson(T value) {
        Gson gson = GsonHolder.INSTANCE.getGson();
        GsonBuilder newBuilder = gson.newBuilder();
        newBuilder.disableHtmlEscaping();
        return newBuilder.create().toJson(value);
    }

    /** The JSON of a request body or of a form to store, as toJson writes it. */
    public static <T> String getFullJsonFormat(T value) {
        return toJson(value);
    }

    /**
     * Parses with a copy of the shared Gson that adds SessionDetailsDeserializer for
     * SessionDetailsResponse. Syntax errors and any other exception are logged with the target
     * class name and become null, so callers must handle null.
     */
    public static <T> T parseResponse(String json, Class<T> cls) {
        Gson gson = GsonHolder.INSTANCE.getGson();
        GsonBuilder newBuilder = gson.newBuilder();
        newBuilder.registerTypeAdapter(SessionDetailsResponse.class, new SessionDetailsDeserializer());
        Gson customGson = newBuilder.create();
        try {
            return customGson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            DebugFlags.logError(TAG, "parseResponseUsingGson :: JsonSyntaxException" + e.getMessage() + ", class = " + cls.getSimpleName());
            return null;
        } catch (Exception e) {
            DebugFlags.logError(TAG, "parseResponseUsingGson :: Exception" + e.getMessage() + ", class = " + cls.getSimpleName());
            return null;
        }
    }

    /**
     * Same as parseResponse, including null on failure.
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        return parseResponse(json, cls);
    }

    /**
     * Posts the anonymous viewer's name and/or email to an endpoint built from showtimeUrl, the
     * viewer prefix and the audience talk mapping id. Returns the parsed AudienceInfo, or null.
     */
    public final AudienceInfo addAnonUserDetails(String name, String email) {
        String url = showtimeUrl + String.format(getResourceString(R.string.anon_update_user_details_url), getViewerPrefix(), ViewerSessionManager.INSTANCE.getAudienceTalkMappingId());
        String tag = TAG;
        DebugFlags.logInfo(tag, "anonAddUserDetailsUrl:" + url);
        // When both values are set, the combined template is used. When only name or only email is
        // set, that value's own template is used. When neither is set the payload is null, and no
        // request is made.
        String payload = (name == null || email == null) ? name != null ? String.format(getResourceString(R.string.anon_update_user_name_payload_data), name) : email != null ? String.format(getResourceString(R.string.anon_update_user_email_payload_data), email) : null : String.format(getResourceString(R.string.anon_update_user_details_payload_data), name, email);
        // Nothing to update
        if (payload == null) {
            return null;
        }
        DebugFlags.logInfo(tag, "payload:" + payload);
        String response = NetworkAPIUtility.getResponseForUrlWithData(url, payload);
        DebugFlags.logInfo(tag, "anonAddUserDetails res:" + response);
        // A null or unparsable response gives null here, so no response code is attached.
        AudienceInfo audienceInfo = parseResponse(response, AudienceInfo.class);
        if (audienceInfo != null) {
            audienceInfo.setResponseCode(this.responseCode);
        }
        return audienceInfo;
    }

    /**
     * Appends the logged-in or anonymous profile-picture path to contactsUrl, so the result
     * follows whichever host assignLiveUrls last set.
     */
    public final String getProfilePicUrl(boolean isLoggedIn) {
        StringBuilder sb = new StringBuilder();
        sb.append(contactsUrl);
        sb.append(isLoggedIn ? getResourceString(R.string.live_contacts_profile_pic_url_login) : getResourceString(R.string.live_contacts_profile_pic_url));
        return sb.toString();
    }

    /** The feedback screen's names: a resource string, the url's viewer part and a parsed response. */
    public final String getString(int resId) {
        return getResourceString(resId);
    }

    public final String getUrlArgument() {
        return getViewerPrefix();
    }

    /**
     * Same as parseResponse, including null on failure.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return parseResponse(json, cls);
    }

    public final String getResourceString(int resId) {
        return AppGlobals.getAppContext().getString(resId);
    }

    /**
     * Formats api_v4_viewer_prefix with the session's zaid on first use and caches it. Later zaid
     * changes are not picked up while viewerPrefix is non-null.
     */
    public final String getViewerPrefix() {
        if (this.viewerPrefix == null) {
            this.viewerPrefix = String.format(getResourceString(R.string.api_v4_viewer_prefix), ViewerSessionManager.INSTANCE.getZaid());
        }
        return this.viewerPrefix;
    }

    /** The path prefix of the versioned API ({version} in ViewerApi): the viewer prefix. */
    public final String getVersionPrefix() {
        return getViewerPrefix();
    }

    public static void reloadUrls() {
        assignLiveUrls(true);
    }

    static {
        assignLiveUrls(true);
    }

    /**
     * Builds the viewer prefix while the INSTANCE constant is created, which happens before the
     * static block assigns the URLs.
     */
    ApiUrls() {
        getViewerPrefix();
    }

    /**
     * Returns the ID query parameter of url, or null when url is null or has no ID parameter.
     */
    public static String extractZuid(String url) {
        DebugFlags.logDebug(TAG, "getZuidFromContactsUrl :: " + url);
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getQueryParameter("ID");
    }
}
