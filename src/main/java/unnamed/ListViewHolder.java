/*
 * Hands a ListView to the ViewHelper base and keeps it in a typed field.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewHolder extends ViewHelper {

    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
