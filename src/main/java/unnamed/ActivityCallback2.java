/*
 * Callback that receives one value and branches on kind: kind 0 treats the value as a join request
 * status for a poll dialog activity, and any other kind treats it as a typeface for a privacy
 * settings screen.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.graphics.Typeface;

import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.application.activity.settings.PrivacySettingsActivity;

import java.util.Objects;

public final class ActivityCallback2 implements Function1 {
    /**
     * Picks the branch in invoke; 0 selects the poll dialog branch, and every other value selects
     * the typeface branch.
     */
    public final int kind;
    /**
     * Cast to the activity type matching kind on each call, so a mismatched kind and target throws
     * ClassCastException.
     */
    public final SessionBaseActivity target;

    public ActivityCallback2(SessionBaseActivity sessionBaseActivity, int kind) {
        this.kind = kind;
        this.target = sessionBaseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PollDialogActivity pollDialogActivity = (PollDialogActivity) this.target;
                JoinRequestStatus status = (JoinRequestStatus) obj;
                int i = PollDialogActivity.UNSET_VALUE;
                Objects.requireNonNull(pollDialogActivity);
                // Any status other than JoinSession logs the status and finishes the poll
                // activity; JoinSession leaves it open.
                if (status != JoinRequestStatus.JoinSession) {
                    DebugFlags.log("PollDialogActivity", "Closing Poll screen due to waiting room status change: " + status);
                    pollDialogActivity.finish();
                }
                return Unit.INSTANCE;
            // This branch returns null, unlike the kind 0 branch, which returns Unit.INSTANCE.
            default:
                PrivacySettingsActivity activity = (PrivacySettingsActivity) this.target;
                Typeface typeface = (Typeface) obj;
                activity.appticsWidget.setTypeFace(typeface);
                return null;
        }
    }
}
