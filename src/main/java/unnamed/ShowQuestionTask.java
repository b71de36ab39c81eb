package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows on the home screen the question a trainer projects (presentorAction 2) in the presence
 * controller's dialog: the asker, the time, the text and its votes, which the viewer can change.
 * A null question closes the dialog; a closed projection (3) closes it only when isDefault is
 * false. The dialog and its views are made on the first show and reused.
 */
public final class ShowQuestionTask implements Runnable {
    public final PresQuesDialogController controller;
    public final AudienceQuestion question;
    public final boolean isDefault;

    public ShowQuestionTask(PresQuesDialogController controller, AudienceQuestion question, boolean isDefault) {
        this.controller = controller;
        this.question = question;
        this.isDefault = isDefault;
    }

    @Override
    public final void run() {
        PresQuesDialogController controller = this.controller;
        AudienceQuestion question = this.question;
        if (question == null) {
            controller.dismissDialog();
            return;
        }
        if (question.presentorAction == 3) {
            if (!isDefault) {
                controller.dismissDialog();
            }
            return;
        }
        if (question.presentorAction != 2) {
            return;
        }
        controller.activeQuestionId = question.audienceQaSessionId;
        if (controller.dialog == null) {
            Dialog dialog = new Dialog(controller.activity);
            dialog.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_projected_question);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            PresQuesDialogController.QuestionViewHolder views = new PresQuesDialogController.QuestionViewHolder();
            views.titleView2 = dialog.findViewById(R.id.audience_name_text);
            views.actionView = dialog.findViewById(R.id.question_time_text);
            views.messageView = dialog.findViewById(R.id.asked_question_text);
            views.messageView.setMovementMethod(new ScrollingMovementMethod());
            views.container = dialog.findViewById(R.id.close_btn);
            VoteUiKt.bindVoteViews(1, views, dialog);
            views.container.setOnClickListener(view -> controller.dismissDialog());
            controller.dialog = dialog;
            controller.dialogListener = views;
        }
        PresQuesDialogController.QuestionViewHolder views = controller.dialogListener;
        String mappingId = ViewerSessionManager.INSTANCE.getAudienceTalkMappingId();
        // The viewer's own question is named as theirs.
        if (question.audienceInfoId != null && question.audienceInfoId.equals(mappingId)) {
            views.titleView2.setText(R.string.my_question);
        } else {
            views.titleView2.setText(question.audienceName);
        }
        views.actionView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(question.createdTime).toLowerCase(Locale.ENGLISH));
        views.messageView.setText(question.askedQuestion == null ? "" : question.askedQuestion.trim());
        String questionId = question.audienceQaSessionId;
        VoteState voteStatus = QuestionDatabase.getInstance().getVoteStatus(questionId, mappingId);
        VoteUiKt.bindVoteState(1, views, voteStatus, QuestionDatabase.getInstance().getVoteCounts(questionId));
        // A tap on the side not voted yet shows the vote at once and sends it.
        View.OnClickListener voteListener = view -> {
            Object tag = view.getTag();
            if (tag instanceof Integer && (Integer) tag == 1) {
                return;
            }
            boolean up = view == views.upvoteLayout;
            VoteUiKt.applyVote(1, views, up);
            controller.callback.sendVote(views, voteStatus.voteId, questionId, up ? 1 : 0);
        };
        views.upvoteLayout.setOnClickListener(voteListener);
        views.downvoteLayout.setOnClickListener(voteListener);
        if (!controller.activity.isFinishing() && !controller.dialog.isShowing()) {
            controller.dialog.show();
            Analytics.getInstance().trackEvent("Viewer-QuesDialogShown", null);
        }
        // Shown means seen.
        controller.closeQuestion();
    }
}
