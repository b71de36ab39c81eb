package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a list's item clicks on to a single AdapterView item-click listener.
 */
public final class ItemClickHolder implements AdapterView.OnItemClickListener {

  public final AdapterView.OnItemClickListener listener;

  public ItemClickHolder(AdapterView.OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    listener.onItemClick(parent, view, position, id);
  }
}
