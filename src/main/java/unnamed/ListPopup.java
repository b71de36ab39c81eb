/*
 * Contract for a popup built on a list view that can be shown, dismissed and asked whether it is
 * visible.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
