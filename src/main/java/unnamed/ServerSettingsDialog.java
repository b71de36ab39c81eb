package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.ApiUrls;

/**
 * The server switch of settings: the local server or the production one. The choice is stored as
 * the preferred server id (1 local, 2 production) and the server addresses are built again.
 */
public final class ServerSettingsDialog {
    public static final CharSequence[] items = {"Local server", "Production server"};

    private ServerSettingsDialog() {
    }

    public static void showServerDialog(Activity activity) {
        builder(activity).show();
    }

    /** The server choice, not yet shown. */
    public static AlertDialog.Builder builder(Activity activity) {
        int current = activity.getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).getInt("preferred_server_id", 1);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.settings_server)
                .setSingleChoiceItems(items, current, (dialog, which) -> {
                    ViewerSessionManager.INSTANCE.savePreferredServerId(which + 1);
                    ApiUrls.reloadUrls();
                    RetrofitClientProvider.invalidateEndPointService();
                    dialog.dismiss();
                });
    }
}
