/*
 * Shows a loading dialog that can't be cancelled for as long as this activity lives, and keeps a
 * static flag telling whether it is in the foreground. Back moves the whole task to the background
 * instead of closing the screen.
 */
package com.zoho.showtime.viewer.activity.join;

import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.SessionBaseActivity;

public final class ForceUpdateActivity extends SessionBaseActivity {
    /**
     * True between onResume and onPause; being static, it is one flag shared by every instance.
     */
    public static boolean isInForeground;
    private ProgressDialog dialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(com.zoho.showtime.viewer.R.string.loading_please_wait));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void onResume() {
        isInForeground = true;
        super.onResume();
    }

    @Override
    public final void onPause() {
        isInForeground = false;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Dismissed before destroy so the dialog does not outlive the activity whose window it
        // uses.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // There is no super call, so back never finishes this activity and only hides the task.
        moveTaskToBack(true);
    }
}
