/*
 * Refreshes an open vote dialog on the home screen when a change message arrives, and ignores a
 * null message. When the message's vote resource id equals the controller's active question id and
 * the controller's dialog is showing, it reloads the vote status and vote counts from the question
 * database and binds both to the dialog's listener. In every case it returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;

import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

public final class MessageChangeHandler extends Lambda implements Function1 {
    public final PresentationHomeActivity activity;

    public MessageChangeHandler(PresentationHomeActivity presentationHomeActivity) {
        super(1);
        this.activity = presentationHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PEXMessageChangeResponse it = (PEXMessageChangeResponse) obj;
        if (it != null) {
            PresentationHomeActivity activity = this.activity;
            PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
            PresQuesDialogController pexPresenceController = activity.getPexPresenceController();
            String questionId = it.data.vote.resourceId;
            String currentQuestionId = pexPresenceController.activeQuestionId;
            // A null active question id, or one that differs from the message's id, skips the
            // refresh; a null message id never matches.
            if (currentQuestionId != null && currentQuestionId.equals(questionId) && pexPresenceController.activeQuestionId != null) {
                // Refresh the vote results only while the vote dialog is on screen
                Dialog dialog = pexPresenceController.dialog;
                if (dialog != null && dialog.isShowing()) {
                    // Status is looked up by question and by the current audience mapping id,
                    // counts by question alone.
                    VoteState voteStatus = QuestionDatabase.getInstance().getVoteStatus(pexPresenceController.activeQuestionId, ViewerSessionManager.INSTANCE.getAudienceTalkMappingId());
                    VoteState voteCounts = QuestionDatabase.getInstance().getVoteCounts(pexPresenceController.activeQuestionId);
                    VoteUiKt.bindVoteState(1, pexPresenceController.dialogListener, voteStatus, voteCounts);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
