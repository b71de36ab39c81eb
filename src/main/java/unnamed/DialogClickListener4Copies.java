/*
 * Handles a dialog button by action code, casting payload to the type that action expects; a
 * mismatched payload throws ClassCastException. Code 0 updates the session manager's state and
 * then runs an optional completion callback. Code 1 records a remind-me-later choice for an in-app
 * update and tells the update screen that it was dismissed. Code 2 null-checks the activity and
 * passes it to the feedback library. Any other code stores a server choice and a data center,
 * rebuilds the addresses and refreshes the session screen.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.app.Activity;
import android.content.DialogInterface;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.apptics.feedback.AppticsFeedback;
import com.zoho.showtime.viewer.activity.CrashHandleActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.Objects;

/**
 * The kinds of DialogClickListener4 that nothing in the app hands out any more. Left out of the
build (README).
 */
public final class DialogClickListener4Copies implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

    public DialogClickListener4Copies(Object obj, int i) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CompletionCallback completionCallback = (CompletionCallback) this.payload;
                EventDispatcher companion = EventDispatcher.Companion;
                // The state is updated even when no callback was given.
                AppDependencies.instance.getSessionManager().updateState(1);
                if (completionCallback != null) {
                    completionCallback.onComplete();
                    return;
                }
                return;

            case 1:
                AppUpdateActivity appUpdateActivity = (AppUpdateActivity) this.payload;
                int i2 = AppUpdateActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(appUpdateActivity, "this$0");
                AppticsInAppUpdates appticsInAppUpdates = AppticsInAppUpdates.instance;
                // Stats are sent and the listener invoked before the screen learns of the
                // dismissal, so they happen whatever that call does.
                appticsInAppUpdates.recordRemindMeLater();
                appticsInAppUpdates.sendUpdateStats(appUpdateActivity.getAppInfo().id, 4);
                appticsInAppUpdates.invokeListener();
                appUpdateActivity.onUpdateDismissed(false, false);
                return;

            case 2:
                Activity activity = (Activity) this.payload;
                Intrinsics.checkNotNullParameter(activity, "$currentActivity");
                AppticsFeedback.o.i(activity, "1");
                return;

            default:
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.payload;
                CharSequence[] charSequenceArr = TextConstants.LABELS;
                // Only button index 1 saves server id 1. Every other index, a BUTTON_POSITIVE of
                // -1 included, saves 2.
                if (i != 1) {
                    ViewerSessionManager.INSTANCE.savePreferredServerId(2);
                } else {
                    ViewerSessionManager.INSTANCE.savePreferredServerId(1);
                }
                // The server id and the domain are stored before assignDcl and
                // assignLiveUrls(true) are called. The push controller is then turned off, and the
                // screen refresh comes last, after the dialog has been dismissed.
                ViewerSessionManager.INSTANCE.saveDomainSelection(ApiUrls.DataCenter.ZOHO_COM);
                ViewerSessionManager.INSTANCE.assignDcl();
                ApiUrls.assignLiveUrls(true);
                PexManager.Controller.setActive(false);
                dialogInterface.dismiss();
                sessionBaseActivity.postRefresh();
                return;

        }
    }
}
