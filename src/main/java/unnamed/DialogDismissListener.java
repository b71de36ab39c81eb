/*
 * Forwards a dialog's dismissal to its DialogHost's listener, passing host.result as it stands at
 * dismiss time.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost host;

    public DialogDismissListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHost host = this.host;
        host.listener.onDismissed(host.result);
    }
}
