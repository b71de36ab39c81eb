/*
 * Forwards a dropdown dismissal to PopupStateHandler. On each dismissal it first reports the
 * dismiss state change, then marks the popup hidden.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final PopupStateHandler popupStateHandler;

    public DismissListener(PopupStateHandler popupStateHandler) {
        this.popupStateHandler = popupStateHandler;
    }

    @Override
    public final void onDismiss() {
        PopupStateHandler popupStateHandler = this.popupStateHandler;
        popupStateHandler.onDismissStateChanged();
        popupStateHandler.setPopupVisible(false);
    }
}
