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
 * One listener serves several dialogs. The action picks the branch, and the payload must have that
 * branch's type, or the cast throws ClassCastException.
 */
public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

    public DialogClickListener4(Object obj, int i) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CompletionCallback completionCallback = (CompletionCallback) this.payload;
                EventDispatcher companion = EventDispatcher.Companion;
                AppDependencies.instance.getSessionManager().updateState(1);
                // The callback is optional. The session state is set to 1 whether or not one was
                // given.
                if (completionCallback != null) {
                    completionCallback.onComplete();
                    return;
                }
                return;
            case 1:
                AppUpdateActivity appUpdateActivity = (AppUpdateActivity) this.payload;
                int i2 = AppUpdateActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(appUpdateActivity, "this$0");
                AppticsInAppUpdates appticsInAppUpdates = AppticsInAppUpdates.o;
                appticsInAppUpdates.s();
                appticsInAppUpdates.r(appUpdateActivity.getAppInfo().id, 4);
                appticsInAppUpdates.h();
                appUpdateActivity.onUpdateDismissed(false, false);
                return;
            case 2:
                Activity activity = (Activity) this.payload;
                Intrinsics.checkNotNullParameter(activity, "$currentActivity");
                AppticsFeedback.o.i(activity, "1");
                return;
            case 3:
                CrashHandleActivity crashHandleActivity = (CrashHandleActivity) this.payload;
                int i3 = CrashHandleActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(crashHandleActivity, "this$0");
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // With analytics never assigned, this branch throws here. Nothing is tracked
                    // and the activity is not finished.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("WebViewMismatch-LaterClicked", null);
                dialogInterface.dismiss();
                crashHandleActivity.finish();
                return;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.payload;
                int i4 = SettingsActivity.DEFAULT_SCROLL_POSITION;
                Objects.requireNonNull(settingsActivity);
                dialogInterface.dismiss();
                // Failures while writing the diagnostic file are caught and printed only in debug.
                // onActivityCreated still runs afterwards.
                try {
                    DiagnosticLog diagnosticLog = DiagnosticLog.INSTANCE;
                    Pair[] pair2Arr = new Pair[1];
                    String orCreateUuid = ViewerSessionManager.INSTANCE.getOrCreateUuid();
                    pair2Arr[0] = new Pair<>("Device id", orCreateUuid);
                    diagnosticLog.addEntries("Device Info", pair2Arr);
                    diagnosticLog.writeDiagnosticFile();
                } catch (Throwable th) {
                    ThrowableUtilsKt.printStackTraceIfDebug(th);
                }
                Analytics.getInstance().onActivityCreated(settingsActivity);
                return;
            case 5:
                String str = (String) this.payload;
                PresentationHomeActivity.Companion companion3 = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(str, "$id");
                // The id is recorded as seen before the dialog closes.
                TalkDetails.INSTANCE.broadcastSeenMessageIds.add(str);
                dialogInterface.dismiss();
                return;
            default:
                SessionBaseActivity sessionBaseActivity = (SessionBaseActivity) this.payload;
                CharSequence[] charSequenceArr = TextConstants.LABELS;
                // The clicked item index chooses the server. Index 1 saves server id 1, and any
                // other index saves 2.
                if (i != 1) {
                    ViewerSessionManager.INSTANCE.savePreferredServerId(2);
                } else {
                    ViewerSessionManager.INSTANCE.savePreferredServerId(1);
                }
                // All preferences are saved before assignDcl and assignLiveUrls run. postRefresh
                // comes last, after the dialog is dismissed.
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
