package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.CrashHandleActivity;

import java.util.Objects;

/**
 * One listener for four dialogs. kind picks the branch, and target must have the type that branch
 * casts to, or a ClassCastException follows.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                UpdateFragment fragment = (UpdateFragment) this.target;
                int i2 = UpdateFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppticsInAppUpdates appticsInAppUpdates = AppticsInAppUpdates.o;
                HostActivity viewModelStoreOwner = fragment.getViewModelStoreOwner();
                AppUpdateAlertData updateData = fragment.getUpdateData();
                Intrinsics.checkNotNullExpressionValue(updateData, "updateData");
                appticsInAppUpdates.p(viewModelStoreOwner, updateData);
                // Records the alert outcome before the option check, so it is logged whichever
                // branch runs.
                appticsInAppUpdates.r(fragment.getUpdateData().updateId, 2);
                appticsInAppUpdates.h();
                // Only option "3" stops here; any other option goes on to handleUpdateChoice with
                // both flags false.
                if (!Intrinsics.areEqual(fragment.getUpdateData().option, "3")) {
                    fragment.handleUpdateChoice(false, false);
                    return;
                }
                return;
            case 1:
                CrashHandleActivity activity = (CrashHandleActivity) this.target;
                int i3 = CrashHandleActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics analytics = AppGlobals.analytics;
                // Throws if analytics was never set; the event is logged before the store opens.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.trackEvent("WebViewMismatch-UpdateClicked", null);
                // Sends the user to the store listing of the WebView package, then closes the
                // dialog and this activity.
                LinkUtils.openStoreListing(activity, "com.google.android.webview");
                dialogInterface.dismiss();
                activity.finish();
                return;
            case 2:
                SessionBaseActivity sessionActivity = (SessionBaseActivity) this.target;
                int i4 = SessionBaseActivity.NONE;
                Objects.requireNonNull(sessionActivity);
                // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
                if (i == -1) {
                    sessionActivity.onLogoutUserRequired(sessionActivity.getString(R.string.logout_msg));
                    return;
                }
                return;
            // Every kind above 2 lands here. The event is logged first, then the callback runs,
            // then the dialog closes.
            default:
                CompletionCallback onSubmit = (CompletionCallback) this.target;
                Intrinsics.checkNotNullParameter(onSubmit, "$onSubmit");
                Analytics analytics2 = AppGlobals.analytics;
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics2.trackEvent("DuringSessionTest-GraceTimeDialogSubmitClicked", null);
                onSubmit.onComplete();
                dialogInterface.dismiss();
                return;
        }
    }
}
