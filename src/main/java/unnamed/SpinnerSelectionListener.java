/*
 * Spinner listener that, on a real selection, makes the selection visible again in the popup's
 * drop-down list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupWindow2 popupWindow;

    public SpinnerSelectionListener(PopupWindow2 popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position -1 means there is no valid item, so the list is left alone; a missing drop-down
        // list is skipped as well.
        if (position != -1) {
            DropDownList dropDownList = this.popupWindow.dropDownList;
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }

    /**
     * Clearing the selection changes nothing in the popup.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
