/*
 * Shows a dialog through the fragment machinery: onCreateDialog hands back the preset dialog field
 * if one is set, otherwise a blank AlertDialog kept in alertDialog, and onCancel forwards
 * cancellation to the optional cancelListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            return dialog2;
        }
        // With no preset dialog, display is turned off so this fragment does not show the blank
        // AlertDialog returned below.
        setShowsDialog(false);
        if (this.alertDialog == null) {
            Activity activity = getActivity();
            // getActivity is null while the fragment is detached; that case throws here with "null
            // reference".
            Objects.requireNonNull(activity, "null reference");
            this.alertDialog = new AlertDialog.Builder(activity).create();
        }
        return this.alertDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
