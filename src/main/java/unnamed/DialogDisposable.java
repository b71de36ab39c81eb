/*
 * Disposing first dismisses the wrapped dialog, then calls dispose on that dialog's t field, in
 * that order.
 */
package unnamed;
import androidx.compose.ui.window.DialogWrapper;

public final class DialogDisposable implements Disposable {
    public final DialogWrapper dialog;

    public DialogDisposable(DialogWrapper dialogWrapper) {
        this.dialog = dialogWrapper;
    }

    @Override
    public final void dispose() {
        this.dialog.dismiss();
        this.dialog.t.dispose();
    }
}
