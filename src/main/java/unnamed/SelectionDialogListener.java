package unnamed;

import java.util.Collection;

/**
 * What a form's choice field hears from its SelectionDialog: a single pick, the picks of a
 * multiple choice, and where the focus goes once the dialog is gone.
 */
public abstract class SelectionDialogListener {
    public abstract void onItemSelected(int index);

    public abstract void onDialogDismissed(Collection<Integer> selectionIndexList);

    public abstract void moveFocus(boolean directionIsPositive);
}
