/*
 * Sends an anonymous viewer's email and name to the server in the background, then reports the
 * outcome on the screen that started it. doInBackground turns empty strings into null and stores
 * the values that remain in ViewerSessionManager before calling ApiUrls.addAnonUserDetails. On a
 * 200 response it stores the returned audience name and email, clears the changed flag and hands
 * the Audience to PexManager.controller. onPostExecute then either shows an error toast or closes
 * the screen, and only when the listener was set before the task ran.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.engage.AddEmailActivity;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.AudienceInfo;
import com.zoho.showtime.viewer.util.api.ApiUrls;

public final class AudienceFetchTask extends AsyncTask<Void, Void, Void> {
    public String email;
    public Callback listener;
    public String name;

    public interface Callback {
    }

    public AudienceFetchTask(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public Void doInBackground(Void... params) {
        String currentEmail = this.email;
        // An empty value is treated like an absent one, so neither the session store nor the
        // request receives a blank string.
        if (currentEmail != null && currentEmail.length() == 0) {
            this.email = null;
        }
        String currentName = this.name;
        if (currentName != null && currentName.length() == 0) {
            this.name = null;
        }
        String savedEmail = this.email;
        if (savedEmail != null) {
            ViewerSessionManager.INSTANCE.saveUserName(savedEmail);
        }
        String savedName = this.name;
        if (savedName != null) {
            ViewerSessionManager.INSTANCE.saveUserEmail(savedName);
        }
        // A null result or any other response code skips the block below, leaving the stored
        // presenter values and the changed flag as they were; the task still finishes normally.
        AudienceInfo audienceInfo = ApiUrls.INSTANCE.addAnonUserDetails(this.email, this.name);
        if (audienceInfo != null && audienceInfo.getResponseCode() == 200) {
            ViewerSessionManager.INSTANCE.saveUserNameWithPresenter(audienceInfo.audience.getName());
            ViewerSessionManager.INSTANCE.saveUserEmailWithPresenter(audienceInfo.audience.getEmail());
            ViewerSessionManager.INSTANCE.setAnonymousDetailsChanged(false);
            Audience audience = audienceInfo.audience;
            PexManager.controller.setAudience(audience);
        }
        return null;
    }

    public void onPostExecute(Void result) {
        Callback callback = this.listener;
        if (callback != null) {
            // The listener is cast without a check, so a Callback of any other class throws
            // ClassCastException here.
            AddEmailActivity.AnonymousUserDetailCallback anonymousUserDetailCallback = (AddEmailActivity.AnonymousUserDetailCallback) callback;
            anonymousUserDetailCallback.activity.dismissProgress();
            // While prefAnonymousDetailsChanged in view_mote_prefs reads true, the first result
            // shows an error toast and returns, keeping the activity open.
            if (AppGlobals.getAppContext().getSharedPreferences("view_mote_prefs", Context.MODE_PRIVATE).getBoolean("prefAnonymousDetailsChanged", false)) {
                AddEmailActivity addEmailActivity = anonymousUserDetailCallback.activity;
                // Once changed is set, a later result in the same state skips the toast and falls
                // through to closing the screen.
                if (!addEmailActivity.changed) {
                    addEmailActivity.changed = true;
                    TextView textView = addEmailActivity.userEmailView;
                    View view = LayoutInflater.from(addEmailActivity).inflate(R.layout.custom_error_toast, null);
                    ((TextView) view.findViewById(R.id.toast_message)).setText(R.string.pex_error);
                    // Replace any visible toast with the error toast.
                    Toast previous = ToastUtils.toast;
                    if (previous != null) {
                        previous.cancel();
                    }
                    ToastUtils.toast = new Toast(addEmailActivity);
                    int[] offset = ToastUtils.getViewOffset(textView);
                    ToastUtils.toast.setGravity(Gravity.CENTER, offset[0], offset[1]);
                    ToastUtils.toast.setDuration(Toast.LENGTH_SHORT);
                    ToastUtils.toast.setView(view);
                    ToastUtils.toast.show();
                    return;
                }
            }
            anonymousUserDetailCallback.activity.closeScreen();
        }
    }
}
