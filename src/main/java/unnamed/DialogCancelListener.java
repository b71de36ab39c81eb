/*
 * Shared cancel listener that routes any dialog cancellation to the crash-consent popup's dialog
 * controller.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CrashConsentPopup.INSTANCE.getDialogController().handleCancel();
    }
}
