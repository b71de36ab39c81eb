/*
 * Shows, refreshes or dismisses the projected-question dialog for one question update. The
 * constructor stores the dialog handler, the question and the default flag, and run() reads them
 * back when it is posted. The handler's Dialog and its QuestionDialogViews are built on the first
 * visible question and then reused for later ones. On each visible question, run() rebinds the
 * name, time, text and votes, shows the dialog, vibrates, and may mark the question as seen.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * The actions of MultiActionRunnable that nothing in the app constructs any more: a session
details alert's visibility and the projected-question dialog of an older questions screen
(QuestionDialogController shows it now). Left out of the build (README).
 */
public final class MultiActionRunnableCopies implements Runnable {
    /**
     * Picks the branch in run(); the only constructor always sets 2.
     */
    public final int type;
    /**
     * The ProjectedQuestionDialog that owns the dialog, its views and the current question id.
     */
    public final Object target;
    /**
     * The isDefault flag: when true, a dismissing action from the presenter leaves the dialog
     * open.
     */
    public final boolean flag;
    /**
     * The AudienceQuestion to show; it may be null, which closes the dialog.
     */
    public final Object argument;

    public MultiActionRunnableCopies(ProjectedQuestionDialog handler, AudienceQuestion questionObj, boolean isDefault) {
        this.type = 2;
        this.target = handler;
        this.argument = questionObj;
        this.flag = isDefault;
    }

    /**
     * Any type other than 2 makes run() do nothing.
     */
    @Override
    public final void run() {
        boolean useLightGray;
        // Set only when the question carries action 3 and isDefault is false.
        boolean z = false;
        switch (this.type) {
            case 2:
                final ProjectedQuestionDialog handler = (ProjectedQuestionDialog) this.target;
                AudienceQuestion questionObj = (AudienceQuestion) this.argument;
                boolean isDefault = this.flag;
                // Fails with a NullPointerException before touching any view if the handler is
                // missing.
                Objects.requireNonNull(handler);
                if (questionObj == null) {
                    handler.dismiss();
                } else if (questionObj.presentorAction == 2) { // presenter shows the question
                    handler.questionId = questionObj.audienceQaSessionId;
                    // The window is set up only once: a dialog that is kept and reused keeps its
                    // content view, background and dismiss listener.
                    if (handler.dialog == null) {
                        Dialog dialog = new Dialog(handler.activity);
                        handler.dialog = dialog;
                        dialog.getWindow().requestFeature(1);
                        handler.dialog.getWindow().setFlags(1024, 1024);
                        handler.dialog.setContentView(R.layout.dialog_projected_question);
                        handler.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        handler.dialog.setCanceledOnTouchOutside(false);
                        handler.dialog.setOnDismissListener(new ProjectedQuestionDismissListener(handler));
                    }
                    // Views are looked up once and then reused; the vote views are bound to the
                    // same dialog here.
                    if (handler.views == null) {
                        ProjectedQuestionDialog.QuestionDialogViews questionDialogViews = new ProjectedQuestionDialog.QuestionDialogViews();
                        handler.views = questionDialogViews;
                        questionDialogViews.audienceNameText = (TextView) handler.dialog.findViewById(R.id.audience_name_text);
                        handler.views.timeText = (TextView) handler.dialog.findViewById(R.id.question_time_text);
                        handler.views.questionText = (TextView) handler.dialog.findViewById(R.id.asked_question_text);
                        handler.views.questionText.setMovementMethod(new ScrollingMovementMethod());
                        handler.views.closeButton = handler.dialog.findViewById(R.id.close_btn);
                        VoteUiKt.bindVoteViews(1, handler.views, handler.dialog);
                    }
                    String audienceInfoId = questionObj.audienceInfoId;
                    ViewerSessionManager instance = ViewerSessionManager.INSTANCE;
                    // audienceInfoId must be non-null because equals is called on it. A match with
                    // the viewer's own mapping id shows the "my question" label in the scheme
                    // colour instead of the asker's name.
                    if (audienceInfoId.equals(instance.getAudienceTalkMappingId())) {
                        handler.views.audienceNameText.setText(R.string.my_question);
                        TextView nameText = handler.views.audienceNameText;
                        nameText.setTextColor(ThemeAttrResolver.resolveColor(R.attr.vm_scheme_color, nameText.getContext()));
                    } else {
                        handler.views.audienceNameText.setText(questionObj.audienceName);
                        if (instance.getResolvedTheme(handler.activity) == 1) {
                            useLightGray = true;
                        } else {
                            useLightGray = false;
                        }
                        if (useLightGray) {
                            handler.views.audienceNameText.setTextColor(handler.activity.getResources().getColor(R.color.vm_gray_light));
                        } else {
                            handler.views.audienceNameText.setTextColor(handler.activity.getResources().getColor(R.color.vm_poll_gray));
                        }
                    }
                    // createdTime is formatted as hour, minute and am/pm in the default locale,
                    // then lowercased, so "09:05 PM" becomes "09:05 pm".
                    handler.views.timeText.setText(new SimpleDateFormat("hh:mm a").format(Long.valueOf(questionObj.createdTime)).toLowerCase(Locale.ENGLISH));
                    handler.views.questionText.setText(questionObj.askedQuestion.trim());
                    handler.views.closeButton.setOnClickListener(new ViewClickListener(handler, 13));
                    // The viewer's own vote and the question's totals are read fresh on every
                    // update, so a reused dialog shows current numbers.
                    QuestionData currentVoteStatus = QuestionDatabase.getInstance().getVoteStatus(questionObj.audienceQaSessionId, instance.getAudienceTalkMappingId());
                    QuestionData voteCounts = QuestionDatabase.getInstance().getVoteCounts(questionObj.audienceQaSessionId);
                    VoteUiKt.updateVoteViews(1, handler.views, currentVoteStatus, voteCounts);
                    // One listener serves both vote buttons and holds the vote status read above.
                    VoteClickListener voteClickListener = new VoteClickListener(handler, currentVoteStatus, questionObj, 2);
                    handler.views.upVoteButton.setOnClickListener(voteClickListener);
                    handler.views.downVoteButton.setOnClickListener(voteClickListener);
                    Dialog dialog2 = handler.dialog;
                    if (dialog2 != null) {
                        // The dialog is not shown on an activity that is finishing, and the
                        // analytics event is sent only when the dialog is shown.
                        if (!handler.activity.isFinishing()) {
                            handler.dialog.show();
                            Analytics.getInstance().trackEvent("Viewer-QuesDialogShown", null);
                        }
                    }
                    // The vibration length depends on whether this viewer is presenting.
                    if (handler.activity.isPresenting) {
                        ViewerSessionManager.vibrate(handler.activity, 5L);
                    } else {
                        ViewerSessionManager.vibrate(handler.activity, 3L);
                    }
                    // Runs after show(), so a question is marked seen only if its dialog actually
                    // opened and the viewer is not presenting.
                    if (!handler.activity.isPresenting && handler.isShowing()) {
                        QuestionDatabase.getInstance().updateQuestionViewerSeen(handler.questionId, true);
                    }
                } else {
                    // Actions other than 2 and 3 leave the dialog as it is.
                    if (questionObj.presentorAction == 3 && !isDefault) { // presenter dismisses the question
                        z = true;
                    }
                    if (z) {
                        handler.dismiss();
                    }
                }
                return;

        }
    }
}
