/*
 * Shows a form choice field's options in an AlertDialog and reports through the listener. A single
 * pick is reported at once; several picks are reported only on OK. Whenever the dialog closes, the
 * dismiss listener calls moveFocus with true, or with false when the field is the last.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.model.registration.Types;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The list dialog of a form's choice field (evaluation and registration forms): one pick or
 * several. When it closes, focus moves on to the next field, or is parked when the field is the
 * form's last.
 */
public final class SelectionDialog {
    public final Activity activity;
    public final boolean isLastField;
    public final SelectionDialogListener listener;

    public SelectionDialog(Activity activity, boolean isLastField, SelectionDialogListener listener) {
        this.activity = activity;
        this.isLastField = isLastField;
        this.listener = listener;
    }

    /**
     * The tapped index goes to onItemSelected before dismiss, so the pick is reported ahead of the
     * dismiss listener's moveFocus. A selectedIndex of -1 leaves every row unchecked.
     */
    public final void showSingleChoice(CharSequence title, List<String> options, Types.FormListSelectionType type, int selectedIndex) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new CharSequence[0]), selectedIndex, (dialog, which) -> {
                    listener.onItemSelected(which);
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> listener.moveFocus(!isLastField))
                .show();
    }

    public final void showMultiChoice(CharSequence title, List<String> options, Types.FormListSelectionType type, Set<Integer> selectedIndices) {
        // Null and out-of-range indices are dropped. With three options and {1, 5, null}, only row
        // 1 starts checked and picks holds {1}. The TreeSet keeps picks ascending and without
        // duplicates.
        boolean[] checked = new boolean[options.size()];
        Set<Integer> picks = new TreeSet<>();
        for (Integer index : selectedIndices) {
            if (index != null && index >= 0 && index < checked.length) {
                checked[index] = true;
                picks.add(index);
            }
        }
        // OK hands picks to onDialogDismissed before the button closes the dialog. Cancel closes
        // it without reporting picks, yet moveFocus still runs.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMultiChoiceItems(options.toArray(new CharSequence[0]), checked, (dialog, which, isChecked) -> {
                    // picks follows each toggle while the dialog is open. remove boxes which, so
                    // it drops that value, not a position.
                    if (isChecked) {
                        picks.add(which);
                    } else {
                        picks.remove(which);
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDialogDismissed(picks))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> listener.moveFocus(!isLastField))
                .show();
    }

    // The registration form's names for the two.
    public final void showSingleSelection(CharSequence title, List<String> options, Types.FormListSelectionType type, int selectedIndex) {
        showSingleChoice(title, options, type, selectedIndex);
    }

    public final void showMultipleSelection(CharSequence title, List<String> options, Types.FormListSelectionType type, Set<Integer> selectedIndices) {
        showMultiChoice(title, options, type, selectedIndices);
    }
}
