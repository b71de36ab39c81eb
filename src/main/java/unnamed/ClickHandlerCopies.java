/*
 * Handles a click by kind, reading first and second as the pair that kind needs. Kind 2 is a
 * checkbox row of the evaluation form, 4 resets a question dialog's name field, and every other
 * kind confirms the media permission dialog. The confirm dismisses the dialog and then sends both
 * switch states to the dialog's result receiver.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;

/**
 * The kinds of ClickHandler that nothing in the tree constructs: the evaluation form's checkbox
 * row, an older ask-question dialog's name field reset (its NameFieldBinding stands nowhere) and
 * the media permission dialog's confirm (MediaPermissionDialog sets its own). Left out of the
 * build (README).
 */
public final class ClickHandlerCopies implements View.OnClickListener {
    /**
     * Only 2 and 4 have their own branches; 0 and any other value reach the media permission
     * confirm.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandlerCopies(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                View view1 = (ViewGroup)this.first;
                CheckedTextView checkedTextView = (CheckedTextView)this.second;
                int i = SessionEvaluationActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(view1, "$checkBoxViewGroup");
                Intrinsics.checkNotNullParameter(checkedTextView, "$checkedTextView");
                // The error label turns invisible (4) on every click, before the toggle.
                // Unchecking the box therefore hides it too, and its space stays in the layout.
                view1.findViewById(R.id.gdpr_error_label).setVisibility(4);
                checkedTextView.toggle();
                return;
            }
            case 4: {
                NameFieldBinding binding = (NameFieldBinding)this.first;
                AskQuestionDialog askQuestionDialog = (AskQuestionDialog)this.second;
                AskQuestionDialog.Companion companion = AskQuestionDialog.Companion;
                Intrinsics.checkNotNullParameter(binding, "$this_initViews");
                Intrinsics.checkNotNullParameter(askQuestionDialog, "this$0");
                binding.nameEditText.setText("");
                binding.nameLayout.setError("");
                // After the name is cleared, the checkbox is checked again only if the name alert
                // was shown.
                if (askQuestionDialog.nameAlertShown) {
                    binding.nameCheckBox.setChecked(true);
                }
                return;
            }
            default: {
                MediaPermissionDialog mediaPermissionDialog = (MediaPermissionDialog)this.first;
                SettingsItemBinding binding = (SettingsItemBinding)this.second;
                MediaPermissionDialog.Companion companion = MediaPermissionDialog.Companion;
                Intrinsics.checkNotNullParameter(mediaPermissionDialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The result is built with the secondary switch first and the primary second, and
                // is sent with result code 1 after the dialog is dismissed.
                mediaPermissionDialog.dismissDialog(false, false);
                ((ResultReceiver) mediaPermissionDialog.resultReceiver.getValue()).send(1, mediaPermissionDialog.buildResult(binding.secondarySwitch.isChecked(), binding.primarySwitch.isChecked()));
                return;
            }
        }
    }
}
