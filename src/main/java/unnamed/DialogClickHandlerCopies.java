/*
 * Handles a dialog button by kind, casting target to the type that kind expects; a mismatched
 * target throws ClassCastException. Kind 0 takes an UpdateFragment, opens the store with its
 * update data and reports the choice to the in-app update library. Any other kind takes a
 * CompletionCallback, records a grace-time submit event, runs the callback and closes the dialog.
 * Neither branch reads the clicked button index.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.CrashHandleActivity;

import java.util.Objects;

/**
 * The kinds of DialogClickHandler that nothing in the app hands out: the in-app update prompt of
the analytics SDK (a copy of its library lambda) and others. Left out of the build (README).
 */
public final class DialogClickHandlerCopies implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandlerCopies(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                UpdateFragment fragment = (UpdateFragment) this.target;
                int i2 = UpdateFragment.REQUEST_CODE;
                // A null fragment throws here, before any update library call is made.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppticsInAppUpdates appticsInAppUpdates = AppticsInAppUpdates.instance;
                HostActivity viewModelStoreOwner = fragment.getViewModelStoreOwner();
                AppUpdateAlertData updateData = fragment.getUpdateData();
                // A null update data fails here, so the store is never opened without it.
                Intrinsics.checkNotNullExpressionValue(updateData, "updateData");
                appticsInAppUpdates.openPlayStore(viewModelStoreOwner, updateData);
                appticsInAppUpdates.sendUpdateStats(fragment.getUpdateData().updateId, 2);
                appticsInAppUpdates.invokeListener();
                // The fragment hears of the choice, with both flags false, unless the option
                // equals "3"; in that case the method returns without telling it.
                if (!Intrinsics.areEqual(fragment.getUpdateData().option, "3")) {
                    fragment.handleUpdateChoice(false, false);
                    return;
                }
                return;

            default:
                CompletionCallback onSubmit = (CompletionCallback) this.target;
                Intrinsics.checkNotNullParameter(onSubmit, "$onSubmit");
                Analytics analytics2 = AppGlobals.analytics;
                // With no analytics set, the access throws and the callback and dismiss never run.
                if (analytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics2.trackEvent("DuringSessionTest-GraceTimeDialogSubmitClicked", null);
                onSubmit.onComplete();
                // The dialog closes only after the callback returns, so the callback runs while it
                // is still showing.
                dialogInterface.dismiss();
                return;

        }
    }
}
