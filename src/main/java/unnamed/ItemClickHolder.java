package unnamed;

import android.widget.AdapterView;

/**
 * Stores a single AdapterView item-click listener as a ListenerHolder.
 */
public final class ItemClickHolder extends ListenerHolder {

  public final AdapterView.OnItemClickListener listener;

  public ItemClickHolder(AdapterView.OnItemClickListener listener) {
    this.listener = listener;
  }
}
