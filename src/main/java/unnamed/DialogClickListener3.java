/*
 * One dialog click listener shared by several screens: type picks the action, and target is cast
 * to the class that action expects, so a type paired with the wrong target throws
 * ClassCastException. Types 1, 3 and 4 have their own branches. Any other value, 2 included, falls
 * to the default, which treats target as a TestHostActivity.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.joinSession.JoinSessionActivity;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.ondemand.test.TestHostActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 1:
                UpdateAlertDialogFragment dialog = (UpdateAlertDialogFragment) this.target;
                int i2 = UpdateAlertDialogFragment.NO_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Marks the update as ignored, reports stats and calls the listener, all before
                // dismissInternal runs.
                AppticsInAppUpdates appticsInAppUpdates = AppticsInAppUpdates.instance;
                appticsInAppUpdates.setUpdateIgnored();
                // The update id is passed with 3 before the dialog is closed through dismissInternal(false,
                // false).
                appticsInAppUpdates.sendUpdateStats(dialog.getUpdateInfo().updateId, 3);
                appticsInAppUpdates.invokeListener();
                dialog.dismissInternal(false, false);
                return;
            case 3:
                SessionBaseActivity sessionBaseActivity = (JoinSessionActivity) this.target;
                int i4 = JoinSessionActivity.NO_STATE;
                Intrinsics.checkNotNullParameter(sessionBaseActivity, "this$0");
                sessionBaseActivity.closeActivity();
                return;
            case 4:
                PresentationHomeActivity presentationHomeActivity = (PresentationHomeActivity) this.target;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(presentationHomeActivity, "this$0");
                // Posts Unit as the action event's value, so the event carries no data beyond the
                // click itself.
                presentationHomeActivity.getNotesViewModel().getActionEvent().setValue(Unit.INSTANCE);
                return;
            default:
                // Only this branch uses the clicked dialog; the others ignore dialogInterface.
                TestHostActivity.dismissAndExit((TestHostActivity) this.target, dialogInterface);
                return;
        }
    }
}
