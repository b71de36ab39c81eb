/*
 * Manages the dialog that shows a question in a session activity. closeQuestion marks the active
 * question as seen in QuestionDatabase while the dialog is showing and the activity is not
 * stopped. dismissDialog closes the dialog and logs an analytics event while the activity is not
 * finishing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class PresQuesDialogController {
    public final SessionBaseActivity activity;
    public final QuestionVoter callback;
    public Dialog dialog;
    public QuestionViewHolder dialogListener;
    public String activeQuestionId;

    public PresQuesDialogController(SessionBaseActivity sessionBaseActivity, QuestionVoter questionVoter) {
        this.activity = sessionBaseActivity;
        this.callback = questionVoter;
    }

    /**
     * Only marks the question as seen and leaves the dialog open; since it checks isShowing, it
     * must run before dismissDialog for the mark to be stored.
     */
    public final void closeQuestion() {
        if (!this.activity.isStopped) {
            Dialog dialog2 = this.dialog;
            boolean z = false;
            if (dialog2 != null && dialog2.isShowing()) {
                z = true;
            }
            if (z) {
                QuestionDatabase.getInstance().updateQuestionViewerSeen(this.activeQuestionId, true);
            }
        }
    }

    public final void dismissDialog() {
        if (!this.activity.isFinishing()) {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null && dialog2.isShowing()) {
                this.dialog.dismiss();
                Analytics.getInstance().trackEvent("Viewer-PresQuesDialogClosed");
            }
        }
    }

    public static final class QuestionViewHolder extends TalkViewHolder {
        public TextView titleView2;
        public TextView messageView;
        public TextView actionView;
        public View container;
    }
}
