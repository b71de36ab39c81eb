/*
 * Drives a form field that opens a choice dialog instead of taking typed text. On gaining focus it
 * switches the hint to its secondary style, hides the keyboard, and opens a single-choice or
 * multi-choice dialog. That dialog's handler gets the layout, the field, the options and the
 * shared selection holders. On losing focus it restores the primary hint. The selected index and
 * the set of selected indices are passed by reference, so the handler and the creating code work
 * on the same selection state.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.engage.SessionEvaluationActivity;
import com.zoho.showtime.viewer.model.registration.MultipleChoice;
import com.zoho.showtime.viewer.model.registration.Types;

import java.util.List;
import java.util.Set;

public final class SelectionFocusListener implements View.OnFocusChangeListener {
    public final TextInputEditText editText;
    public final SessionEvaluationActivity activity;
    public final boolean dialogFlag;
    public final TextInputLayout inputLayout;
    public final TextView hintLabel;
    public final MultipleChoice choice;
    public final Spanned title;
    public final List options;
    /**
     * The mutable int holder lets the single-choice index be shared with the code that created
     * this listener.
     */
    public final Ref.IntRef selectedIndex;
    /**
     * Holds the chosen indices for multi-choice selection and is passed to the dialog as the
     * current selection.
     */
    public final Set selectedIndices;

    public SelectionFocusListener(TextView hintLabel, TextInputLayout inputLayout, SessionEvaluationActivity activity, TextInputEditText editText, boolean dialogFlag, MultipleChoice choice, Spanned title, List options, Ref.IntRef selectedIndex, Set selectedIndices) {
        this.hintLabel = hintLabel;
        this.inputLayout = inputLayout;
        this.activity = activity;
        this.editText = editText;
        this.dialogFlag = dialogFlag;
        this.choice = choice;
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.selectedIndices = selectedIndices;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView hintLabel = this.hintLabel;
        TextInputLayout inputLayout = this.inputLayout;
        SessionEvaluationActivity activity = this.activity;
        TextInputEditText editText = this.editText;
        boolean dialogFlag = this.dialogFlag;
        MultipleChoice choice = this.choice;
        Spanned title = this.title;
        List options = this.options;
        Ref.IntRef selectedIndex = this.selectedIndex;
        Set selectedIndices = this.selectedIndices;
        int i = SessionEvaluationActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(hintLabel, "$textLargeHintLabel");
        Intrinsics.checkNotNullParameter(inputLayout, "$textInputLayout");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(editText, "$textInputEditText");
        Intrinsics.checkNotNullParameter(title, "$spannedTitle");
        Intrinsics.checkNotNullParameter(selectedIndex, "$selectedIndex");
        Intrinsics.checkNotNullParameter(selectedIndices, "$selectedIndexList");
        if (hasFocus) {
            ExtensionUtilsKt.showEditTextHintSecondary(hintLabel, inputLayout, "");
            // The keyboard is hidden because the value is picked in a dialog rather than typed.
            activity.hideKeyboard(editText);
            MultiSelectDialogHandler multiSelectDialogHandler = new MultiSelectDialogHandler(inputLayout, activity, editText, options, selectedIndex, selectedIndices);
            SelectionDialog selectionDialog = new SelectionDialog(activity, dialogFlag, multiSelectDialogHandler);
            // With no choice the type stays null, which is handled below.
            Types.FormListSelectionType formListSelectionType = null;
            if (choice != null) {
                formListSelectionType = choice.getSelectionType$viewer_base_release();
            }
            // Shifts ordinals by one so a null type maps to -1 and enum constants map to 1, 2 and
            // so on. For example, the second constant has ordinal 1, becomes 2, and opens the
            // multi-choice dialog. For any other value, a null choice included, the handler and
            // dialog objects are still built but no dialog is shown.
            int ordinal = formListSelectionType == null ? -1 : formListSelectionType.ordinal() + 1;
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Passes the current set of selected indices so the dialog opens with them.
                    selectionDialog.showMultiChoice(title, options, choice.getSelectionType$viewer_base_release(), selectedIndices);
                }
            } else {
                // Passes the current single index so the dialog opens with it.
                selectionDialog.showSingleChoice(title, options, choice.getSelectionType$viewer_base_release(), selectedIndex.element);
            }
        } else {
            // Losing focus only restores the primary hint and opens nothing.
            ExtensionUtilsKt.showEditTextHintPrimary(hintLabel, inputLayout, "");
        }
    }
}
