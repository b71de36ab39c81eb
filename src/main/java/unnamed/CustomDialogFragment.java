/*
 * Creates its dialogs as DialogHandle and applies their setup for styles 1, 2 and 3, while other
 * dialog types go to the base class.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class CustomDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new DialogHandle(getHostContext(), theme);
    }

    @Override
    public final void setupDialog(final Dialog dialog, final int style) {
        if (dialog instanceof DialogHandle) {
            final DialogHandle dialogHandle = (DialogHandle) dialog;
            // Styles 1 and 2 go straight to apply; any style other than 1, 2 or 3 returns without
            // applying.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so a style-3 window
                // takes neither focus nor touches.
                dialog.getWindow().addFlags(24);
            }
            dialogHandle.apply();
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
