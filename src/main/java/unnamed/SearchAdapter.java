/*
 * Binds the controller's static filteredItems, not the items field, to time_zone_row views.
 * getItemCount reads the same list, so each position handed to onBindViewHolder falls inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

import java.util.List;

/**
 * The time zone list of SearchDialogController: items holds every zone, the rows show the
 * controller's filteredItems (the zones that match the search). A tap hands the zone's id to the
 * controller's callback and closes the dialog.
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemHolder> {
    public final List<SearchItem> items;
    public final SearchDialogController controller;

    public SearchAdapter(List<SearchItem> items, SearchDialogController controller) {
        this.items = items;
        this.controller = controller;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.time_zone_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Each bind sets a new click listener that holds the item bound here, so a tap reports the
        // zone that this row shows now.
        SearchItem item = SearchDialogController.filteredItems.get(position);
        holder.offset.setText(item.subtitle);
        // The name line joins description and url with a space. For example, "Asia Kolkata" and
        // "(IST)" show "Asia Kolkata (IST)".
        holder.name.setText(item.description + " " + item.url);
        holder.itemView.setOnClickListener(view -> {
            // The zone id reaches the callback before the dialog closes. When the controller holds
            // no dialog, the callback still runs and nothing is dismissed.
            controller.callback.onTimeZoneSelected(item.title);
            if (controller.dialog != null) {
                controller.dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return SearchDialogController.filteredItems.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView offset;
        public final TextView name;

        /**
         * Both text views are looked up once, when the holder is made, so each bind only sets
         * their text.
         */
        public ItemHolder(View view) {
            super(view);
            offset = view.findViewById(R.id.time_zone_offset);
            name = view.findViewById(R.id.time_zone_name);
        }
    }
}
