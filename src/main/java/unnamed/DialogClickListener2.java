/*
 * Dialog button handlers shared as static instances, one for each id from 0 to 5; onClick branches
 * on that id alone. Id 0 confirms the crash-consent controller. Ids 1 and 2 do nothing further. Id
 * 3 logs an analytics event and then dismisses the dialog. Id 4, and any other id, just dismisses
 * it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity;
import com.zoho.showtime.viewer.application.activity.join.JoinScreenActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public static final DialogClickListener2 feedbackAction;
    public static final DialogClickListener2 firstAction;
    public static final DialogClickListener2 joinAction;
    public static final DialogClickListener2 moveRoomAction;
    public static final DialogClickListener2 dismissAction;
    /**
     * Built in its declaration instead of in the static block. Its id 5 has no case, so it reaches
     * the default branch.
     */
    public static final DialogClickListener2 defaultAction = new DialogClickListener2(5);
    /**
     * Only this id separates one instance from another, so the shared static instances carry no
     * per-dialog state.
     */
    public final int id;

    static {
        firstAction = new DialogClickListener2(0);
        feedbackAction = new DialogClickListener2(1);
        joinAction = new DialogClickListener2(2);
        moveRoomAction = new DialogClickListener2(3);
        dismissAction = new DialogClickListener2(4);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.id) {
            case 0:
                // Unlike ids 3 to 5, this branch makes no dismiss call of its own.
                CrashConsentPopup.INSTANCE.getController().confirm();
                return;
            case 1:
                // The click needs no further action.
                return;
            case 2:
                // Only reads the companion; the click needs no further action.
                JoinScreenActivity.UrlValidator urlValidator = JoinScreenActivity.Companion;
                return;
            case 3:
                // The analytics field must be assigned before this button is tapped. Otherwise the
                // branch throws and the dialog stays open.
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.trackEvent("Breakout-MoveRoomPopUpTapped", null);
                    // The event is tracked before the dialog closes.
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            case 4:
                dialogInterface.dismiss();
                return;
            // Reached by id 5 (defaultAction) and by any id outside 0–4.
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public DialogClickListener2(int id) {
        this.id = id;
    }
}
