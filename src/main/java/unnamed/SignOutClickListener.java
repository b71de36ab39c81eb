package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

public final class SignOutClickListener implements DialogInterface.OnClickListener {
    public final SessionBaseActivity activity;
    
    public final AlertDialog.Builder dialogBuilder;
    
    public SignOutClickListener(SessionBaseActivity sessionBaseActivity, AlertDialog.Builder builder) {
        this.activity = sessionBaseActivity;
        this.dialogBuilder = builder;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SessionBaseActivity sessionBaseActivity = this.activity;
        AlertDialog.Builder builder = this.dialogBuilder;
        // Negative turns debug flags off. Positive turns them on, starts logcat export and logs the
        // client id. Any other button leaves the flag as it is.
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            DebugFlags.enabled = false;
        } else if (i == DialogInterface.BUTTON_POSITIVE) {
            DebugFlags.enabled = true;
            LogcatExporter.startLogcat();
            String str = LoginConfig.clientId;
            StringBuilder sb = StringBuilderFactory.create("cId = \n");
            sb.append(AppGlobals.getAppContext().getString(R.string.c_id));
            DebugFlags.log(sb.toString());
            DebugFlags.log("oAuth login");
        }
        // Dismiss happens for every button. A signed-in user then gets a toast and the logout
        // confirmation. Otherwise the builder's dialog (the server choice) is shown.
        dialogInterface.dismiss();
        OAuthLoginUtil oAuthLoginUtil = OAuthLoginUtil.instance;
        if (oAuthLoginUtil.isLoggedIn()) {
            ToastUtils.makeText(sessionBaseActivity, R.string.settings_lz_signout).show();
            sessionBaseActivity.showLogoutConfirmation();
            return;
        }
        builder.show();
    }
}
