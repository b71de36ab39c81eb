package unnamed;

import android.content.DialogInterface;

/**
 * The time zone dialog's dismiss listener: tells the controller's callback that the list was
 * closed.
 */
public final class RetryHelper implements DialogInterface.OnDismissListener {
    public final SearchDialogController controller;

    public RetryHelper(SearchDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        controller.callback.onDismissed();
    }
}
