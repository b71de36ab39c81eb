/*
 * Reacts to a message-change response by forwarding work to the activity held in target. kind
 * decides which activity type target is cast to and what is done with it.
 */
package unnamed;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.zoho.apptics.appupdates.AppticsInAppUpdates;
import com.zoho.showtime.viewer.activity.poll.PollDialogActivity;
import com.zoho.showtime.viewer.activity.question.NewQuestionsListActivity;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;

import java.util.Objects;

/**
 * kind selects the branch in handleMessageChange: 4 the poll dialog's answers, any other the new
 * conversations screen (the members that nothing constructs are in MultiListenerCopies).
 */
public final class MultiListener implements QuestionListAdapter.SpinnerOwner {
    public final int kind;
    public final Object target;

    public final void handleMessageChange(PEXMessageChangeResponse pEXMessageChangeResponse) {
        // Only 4 picks the poll branch; every other kind casts target to NewQuestionsListActivity,
        // so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 4:
                PollDialogActivity pollDialogActivity = (PollDialogActivity)this.target;
                int UNSET_VALUE = PollDialogActivity.UNSET_VALUE;
                Objects.requireNonNull(pollDialogActivity);
                // Hands the poll runtime detail from the response's data to the poll dialog; the
                // default branch never reads the response.
                pollDialogActivity.queueDetail(pEXMessageChangeResponse.data.pollRuntimeDetail);
                return;
            default:
                NewQuestionsListActivity newQuestionsListActivity = (NewQuestionsListActivity)this.target;
                Objects.requireNonNull(newQuestionsListActivity);
                // runOnUiThread runs the runnable on the activity's main thread, at once if
                // already there and otherwise posted to it.
                newQuestionsListActivity.runOnUiThread(new DispatchRunnable2(newQuestionsListActivity, 16));
                return;
        }
    }

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
