package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class QuestionDialogController {
    public Dialog dialog;
    public QuestionDialogViews views;
    public String questionId;
    public final SessionBaseActivity activity;
    public final QuestionVoter resultsProvider;
    public final CloseableUtils state;

    public QuestionDialogController(SessionBaseActivity activity, QuestionVoter resultsProvider, CloseableUtils state) {
        this.activity = activity;
        this.resultsProvider = resultsProvider;
        this.state = state;
    }

    public final void dismiss() {
        // Nothing happens while the activity is finishing or when no dialog is showing. State is
        // closed and the event tracked only when a visible dialog is dismissed.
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

    /**
     * This is false when no dialog has been assigned yet.
     */
    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    public static final class QuestionDialogViews extends ViewHolderBase {
        public TextView optionText;
        public TextView questionText;
        public TextView titleText;
        public View contentView;
    }
}
