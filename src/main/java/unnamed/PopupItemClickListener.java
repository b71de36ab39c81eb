/*
 * Handles a click in a popup's list. It takes the clicked item, or the list's selection when the
 * position is negative, and passes it to wa3.a. It then forwards the click to the popup's own
 * listener and dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final wa3 popup;

    public PopupItemClickListener(wa3 popup) {
        this.popup = popup;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        yz2 listPopup;
        Object item = i < 0 ? this.popup.s.b() ? this.popup.s.q.getSelectedItem() : null : this.popup.getAdapter().getItem(i);
        wa3.a(this.popup, item);
        AdapterView.OnItemClickListener onItemClickListener = this.popup.getOnItemClickListener();
        if (onItemClickListener != null) {
            // With no view or a negative position, the view, position and id come from the list's
            // selection. If s.b() is false, they become null, -1 and Long.MIN_VALUE.
            if (view == null || i < 0) {
                View selectedView = this.popup.s.b() ? this.popup.s.q.getSelectedView() : null;
                listPopup = this.popup.s;
                i = !listPopup.b() ? -1 : listPopup.q.getSelectedItemPosition();
                yz2 listPopup2 = this.popup.s;
                j = !listPopup2.b() ? Long.MIN_VALUE : listPopup2.q.getSelectedItemId();
                view = selectedView;
            }
            onItemClickListener.onItemClick(this.popup.s.q, view, i, j);
        }
        // Dismissal runs whether or not a listener was set.
        this.popup.s.dismiss();
    }
}
