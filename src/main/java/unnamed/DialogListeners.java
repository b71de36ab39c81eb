package unnamed;

import android.content.DialogInterface;

/** Dialog button actions that need nothing of their screen. */
public final class DialogListeners {
    /** Closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

    private DialogListeners() {
    }
}
