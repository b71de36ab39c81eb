/*
 * Focus handler for a choice field on the registration screen. Gaining focus moves the hint to its
 * secondary style, hides the keyboard and opens a new SelectionDialog. That dialog's
 * DropdownSelectionHandler receives the same layout, edit text, options, index holder and selected
 * set. The question's selection type decides between the single and the multiple variant. Losing
 * focus returns the hint to its primary style. The index holder and the set are shared by
 * reference between the handler and the dialog, and this listener keeps the same objects across
 * every focus change.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.registration.MultipleChoice;
import com.zoho.showtime.viewer.model.registration.Types;

import java.util.List;
import java.util.Set;

public final class OptionFocusListener implements View.OnFocusChangeListener {
    public final TextView textLargeHintLabel;
    public final TextInputLayout textInputLayout;
    public final SessionRegistrationActivity activity;
    public final TextInputEditText textInputEditText;
    public final boolean dialogFlag;
    public final MultipleChoice multiChoiceItem;
    public final Spanned spannedTitle;
    public final List options;
    /**
     * Its field o is read each time focus is gained, so the dialog opens on the index current at
     * that moment, not the one held at construction.
     */
    public final ss4 selectedIndex;
    public final Set selectedIndexList;

    public OptionFocusListener(TextView textView, TextInputLayout textInputLayout, SessionRegistrationActivity sessionRegistrationActivity, TextInputEditText textInputEditText, boolean z, MultipleChoice multipleChoice, Spanned spanned, List list, ss4 selectedIndex, Set set) {
        this.textLargeHintLabel = textView;
        this.textInputLayout = textInputLayout;
        this.activity = sessionRegistrationActivity;
        this.textInputEditText = textInputEditText;
        this.dialogFlag = z;
        this.multiChoiceItem = multipleChoice;
        this.spannedTitle = spanned;
        this.options = list;
        this.selectedIndex = selectedIndex;
        this.selectedIndexList = set;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.textLargeHintLabel;
        TextInputLayout textInputLayout = this.textInputLayout;
        SessionRegistrationActivity sessionRegistrationActivity = this.activity;
        TextInputEditText textInputEditText = this.textInputEditText;
        boolean flag = this.dialogFlag;
        MultipleChoice multipleChoice = this.multiChoiceItem;
        Spanned spanned = this.spannedTitle;
        List list = this.options;
        ss4 selectedIndex = this.selectedIndex;
        Set set = this.selectedIndexList;
        // The captured values are copied to locals and null-checked on every focus change, so a
        // null captured value fails here rather than at construction.
        Intrinsics.checkNotNullParameter(textView, "$textLargeHintLabel");
        Intrinsics.checkNotNullParameter(textInputLayout, "$textInputLayout");
        Intrinsics.checkNotNullParameter(sessionRegistrationActivity, "this$0");
        Intrinsics.checkNotNullParameter(textInputEditText, "$textInputEditText");
        Intrinsics.checkNotNullParameter(multipleChoice, "$multiChoiceItem");
        Intrinsics.checkNotNullParameter(spanned, "$spannedTitle");
        Intrinsics.checkNotNullParameter(list, "$options");
        Intrinsics.checkNotNullParameter(selectedIndex, "$selectedIndex");
        Intrinsics.checkNotNullParameter(set, "$selectedIndexList");
        if (z) {
            ExtensionUtilsKt.showEditTextHintSecondary(textView, textInputLayout, "");
            sessionRegistrationActivity.hideKeyboard(textInputEditText);
            // A new dialog and handler are built on each focus gain; nothing here keeps the
            // previous dialog.
            SelectionDialog selectionDialog = new SelectionDialog(sessionRegistrationActivity, flag, new DropdownSelectionHandler(textInputLayout, sessionRegistrationActivity, textInputEditText, list, selectedIndex, set));
            Types.FormListSelectionType type = multipleChoice.getSelectionType$viewer_base_release();
            switch (type) {
                case SINGLE_SELECTION:
                    selectionDialog.showSingleSelection(spanned, list, multipleChoice.getSelectionType$viewer_base_release(), selectedIndex.o);
                    return;
                case MULTIPLE_SELECTION:
                    selectionDialog.showMultipleSelection(spanned, list, multipleChoice.getSelectionType$viewer_base_release(), set);
                    return;
                // Any other selection type returns without a dialog, after the hint and keyboard
                // changes above, and it also skips the primary-hint call below.
                default:
                    return;
            }
        }
        ExtensionUtilsKt.showEditTextHintPrimary(textView, textInputLayout, "");
    }
}
