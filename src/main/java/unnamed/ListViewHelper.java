/*
 * Static methods that forward directly to the ListView's own canScrollList and scrollListBy.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHelper {

    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
