package unnamed;

import android.content.Context;

/**
 * The server the app talks to, as the Settings switch chose it: 1 the local servers, 2 production.
 * ViewerSessionManager.savePreferredServerId stores it 0-based as "preferred_server_id" in
 * view_mote_prefs; a missing value is production.
 */
public final class NetworkUtil {
    public static final int LOCAL = 1;
    public static final int PRODUCTION = 2;

    public static int getNetworkType() {
        return AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE)
                .getInt("preferred_server_id", PRODUCTION - 1) + 1;
    }

    public static int getNetworkState() {
        return getNetworkType();
    }

    public static int getEnvironment() {
        return getNetworkType();
    }

    public static String getServerName(int serverId) {
        return serverId == LOCAL ? "local" : "production";
    }
}
