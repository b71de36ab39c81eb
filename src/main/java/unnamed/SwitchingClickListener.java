/*
 * A click handler holding a mode and two objects. Because the switch has only a default branch,
 * every mode runs the ask-question submit, where primary is the dialog and secondary its view
 * binding. The submit checks the question text in a fixed order and shows an error through
 * showNameError on the first failure. Only valid text, while the network is up, reaches
 * launchAskQuestion along with a display name.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding;

import java.util.Objects;
import java.util.WeakHashMap;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int mode;

    public final Object primary;

    public final Object secondary;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With no case labels, any mode value, including the default 3, lands in this branch.
        switch (this.mode) {
            default:
                AskQuestionDialog askQuestionDialog = (AskQuestionDialog) this.primary;
                DialogAskQuestionBinding questionBinding = (DialogAskQuestionBinding) this.secondary;
                AskQuestionDialog.Companion companion2 = AskQuestionDialog.Companion;
                // Both captured objects are null-checked and throw if missing; the casts above
                // throw if their types differ.
                Intrinsics.checkNotNullParameter(askQuestionDialog, "this$0");
                Intrinsics.checkNotNullParameter(questionBinding, "$this_initViews");
                Editable text = questionBinding.questionInput.getText();
                String raw = null;
                if (text != null) {
                    raw = text.toString();
                }
                // A null Editable or text becomes "", which the blank check then rejects.
                String s = raw;
                if (s == null) {
                    s = "";
                }
                // Check order: blank text shows type_question, and more than 250 characters shows
                // the length error. For example, 251 characters fails while exactly 250 passes.
                // Being offline shows the no-connection error. Each failure returns without
                // sending.
                if (!StringsKt.isBlank(s)) {
                    String displayName = "";
                    if (s.length() > 250) {
                        askQuestionDialog.showNameError(R.string.text_field_content_exceeded_error);
                        return;
                    } else if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                        // The name is trimmed. If it matches the current audience display name, an
                        // empty string is sent instead; for example, " Ann " when the name is
                        // already "Ann" sends "".
                        String name = StringsKt.trim((CharSequence) String.valueOf(questionBinding.nameInput.getText())).toString();
                        if (Intrinsics.areEqual(name, askQuestionDialog.getAudienceDisplayName())) {
                            name = null;
                        }
                        if (name != null) {
                            displayName = name;
                        }
                        // Both field errors are cleared before the launch so messages from an
                        // earlier failed attempt do not stay visible.
                        askQuestionDialog.getBinding().nameInputLayout.setError("");
                        askQuestionDialog.getBinding().questionInputLayout.setError("");
                        AskQuestionCoroutineKt.launchAskQuestion(askQuestionDialog, questionBinding, displayName);
                        return;
                    } else {
                        askQuestionDialog.showNameError(R.string.no_connection_reconnects);
                        return;
                    }
                } else {
                    askQuestionDialog.showNameError(R.string.type_question);
                    return;
                }
        }
    }

    /**
     * mode picks the branch in onClick; modes 0, 1 and 2 stand in SwitchingClickListenerCopies.
     */
    /** The ask-a-question dialog's ask control (the default branch). */
    public SwitchingClickListener(Object primary, Object secondary) {
        this(primary, secondary, 3);
    }

    public SwitchingClickListener(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }
}
