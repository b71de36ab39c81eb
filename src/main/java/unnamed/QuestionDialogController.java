/*
 * Shows one audience question and the trainer's replies in an alert dialog. The dialog's view is
 * inflated when it opens. While it stays showing, a later show only rebinds that view to the new
 * question, and marks the question seen when a change is pending. Closing through OK goes through
 * dismiss, which closes the shared state and tracks an analytics event. Cancelling only closes the
 * state.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.modules.home.question.UserPrefs;

public final class QuestionDialogController {
    public Dialog dialog;
    public QuestionDialogViews views;
    public String questionId;
    public final SessionBaseActivity activity;
    public final QuestionVoter resultsProvider;
    /**
     * Closed each time the dialog goes away, whether through dismiss or cancel.
     */
    public final CloseableUtils state;

    public QuestionDialogController(SessionBaseActivity activity, QuestionVoter resultsProvider, CloseableUtils state) {
        this.activity = activity;
        this.resultsProvider = resultsProvider;
        this.state = state;
    }

    /**
     * Does nothing while the activity is finishing. The state is closed and the event tracked only
     * when a dialog is actually showing, so calling this twice closes the state once.
     */
    public final void dismiss() {
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
            state.close();
            Analytics.getInstance().trackEvent("Viewer-QuesDialogClosed");
        }
    }

    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    /** The shown question's view (its text, votes and the trainer's answers). */
    public View contentView;

    /**
     * Shows the question with the trainer's answers and marks it seen; a dialog already showing is
     * rebound to it. isNotifyPending: the viewer has yet to see a change of the question.
     */
    public final void show(AudienceQuestion question, boolean isNotifyPending) {
        // A missing question, a missing question id, or a finishing activity leaves any current
        // dialog as it is.
        if (question == null || question.audienceQaSessionId == null || activity.isFinishing()) {
            return;
        }
        // Reuses the open dialog instead of stacking a second one.
        if (isShowing()) {
            refresh(question, isNotifyPending);
            return;
        }
        contentView = LayoutInflater.from(activity).inflate(R.layout.question_details_dialog, null);
        // OK routes through dismiss, so it both closes the state and logs the event. Back or an
        // outside tap reaches only the cancel listener, which closes the state without logging.
        dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .setPositiveButton(R.string.confirmation_ok, (shown, which) -> dismiss())
                .setOnCancelListener(shown -> state.close())
                .show();
        refresh(question, isNotifyPending);
    }

    /** Binds the shown dialog to the question as the store holds it now. */
    public final void refresh(AudienceQuestion question, boolean isNotifyPending) {
        // Before the first show there is no contentView, so a refresh then does nothing.
        if (question == null || question.audienceQaSessionId == null || contentView == null) {
            return;
        }
        questionId = question.audienceQaSessionId;
        QuestionDatabase database = QuestionDatabase.getInstance();
        // Details are looked up for the current audience member's id, with the question's replies
        // alongside.
        QuestionViewBinder.bind(QuestionViewBinder.MODE_WITH_REPLIES, contentView,
                database.getQuestionDetails(questionId, UserPrefs.INSTANCE.getAudienceInfoId()),
                database.getQuestionReplies(questionId));
        if (isNotifyPending) {
            // Marking seen only when a change is pending leaves an already-seen question
            // untouched.
            database.markQuestionSeen(questionId);
        }
    }

    public static final class QuestionDialogViews extends TalkViewHolder {
        public TextView optionText;
        public TextView questionText;
        public TextView titleText;
        public View contentView;
    }
}
