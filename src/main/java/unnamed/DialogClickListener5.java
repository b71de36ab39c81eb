/*
 * One click listener class serves several dialogs. The type given to the constructor selects a
 * branch in onClick, and target holds the object that branch casts and acts on. Branches 0 to 2
 * update session status or in-app update state on any button. Branches 3 to 5 act only on the
 * positive button, and branch 6 submits a test after a network check. A type outside 0 to 6 does
 * nothing.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.VideoPlayerActivity;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    /**
     * The target's runtime class must match the type, for example a VideoPlayerActivity for type
     * 3; otherwise onClick throws ClassCastException.
     */
    public DialogClickListener5(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // The type picks which dialog action this listener performs on its target.
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.type) {
            case 0:
                // The target may be null here. The status update to 4 still happens before the
                // callback, and only the callback is skipped.
                CompletionCallback completionCallback = (CompletionCallback) this.target;
                AppDependencies.INSTANCE.getSessionManager().updateStatus(4);
                if (completionCallback != null) {
                    completionCallback.onComplete();
                    return;
                }
                return;
            case 1:
                AppUpdateNotSupported appUpdateNotSupported = (AppUpdateNotSupported) this.target;
                AppticsInAppUpdates updates = AppticsInAppUpdates.instance;
                Intrinsics.checkNotNullParameter(appUpdateNotSupported, "$nonSupportedData");
                AppticsInAppUpdates updates2 = AppticsInAppUpdates.instance;
                // Stores that the not-supported alert was cancelled, then reports stats code 5 for
                // this update id and notifies the listener.
                updates2.getPreferences().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
                updates2.sendUpdateStats(appUpdateNotSupported.updateId, 5);
                updates2.invokeListener();
                return;
            case 2:
                UpdateAlertDialogFragment updateAlertDialog = (UpdateAlertDialogFragment) this.target;
                int i2 = UpdateAlertDialogFragment.NONE;
                Intrinsics.checkNotNullParameter(updateAlertDialog, "this$0");
                AppticsInAppUpdates updates3 = AppticsInAppUpdates.instance;
                // Remind-me-later is recorded and stats code 4 is reported for the update id
                // before the listener is notified and the dialog dismissed.
                updates3.recordRemindMeLater();
                updates3.sendUpdateStats(updateAlertDialog.getUpdateData().updateId, 4);
                updates3.invokeListener();
                updateAlertDialog.dismissInternal(false, false);
                return;
            case 3:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                // Any other button does nothing.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    videoPlayerActivity.closeActivity();
                    return;
                }
                return;
            case 4:
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.target;
                int i4 = SessionBaseActivity.NONE;
                // -1 is the value of DialogInterface.BUTTON_POSITIVE, so only the positive button
                // triggers the refresh.
                if (i == -1) {
                    sessionBaseActivity.postRefresh();
                    return;
                }
                return;
            case 5:
                PresentationHomeActivity presentationHomeActivity = (PresentationHomeActivity) this.target;
                PresentationHomeActivity.Companion companion4 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
                if (i == -1) {
                    presentationHomeActivity.runOnUiThread(new HomeActivityTask(presentationHomeActivity, 0));
                    return;
                }
                return;
            case 6:
                TestHostActivity testHostActivity = (TestHostActivity) this.target;
                int i5 = TestHostActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testHostActivity, "this$0");
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The confirm event is tracked and the dialog dismissed before the network check,
                // so the dialog closes even when submission cannot start.
                analytics.trackEvent("VTest-SubmitConfirm", null);
                dialog.dismiss();
                // With no network, no submission starts; instead an error event is tracked and a
                // short toast is shown.
                if (!ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                    Analytics analytics2 = AppGlobals.analytics;
                    if (analytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics2.trackEvent("VTest-SubmitErrorNoNetwork", null);
                    ToastUtils.makeText(testHostActivity, R.string.no_connection_reconnects, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The TestSubmitJob coroutine is launched in the activity's lifecycle scope,
                    // which is cancelled when the activity is destroyed.
                    CoroutineBuildersKt.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(testHostActivity), null, 0, new TestSubmitJob(testHostActivity, null), 3);
                    return;
                }
        }
    }

    public final int type;
    public final Object target;
}
