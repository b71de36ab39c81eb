package unnamed;

import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;

/**
 * Runs on the main thread once TimeZoneIdsLoader has read the zones: fills the dialog's list with
 * every zone that got a label (zones whose display name came earlier are left out) and lets the
 * search field filter it.
 */
public final class ResultConsumer implements Action {
    public final SearchDialogController controller;

    public ResultConsumer(SearchDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        SearchDialogController controller = this.controller;
        ArrayList<SearchItem> items = new ArrayList<>();
        for (int i = 0; i < controller.titles.length; i++) {
            if (controller.subtitles[i] != null) {
                items.add(new SearchItem(controller.titles[i], controller.subtitles[i], controller.descriptions[i], controller.urls[i]));
            }
        }
        SearchDialogController.filteredItems.clear();
        SearchDialogController.filteredItems.addAll(items);
        controller.adapter = new SearchAdapter(items, controller);
        if (controller.view != null) {
            RecyclerView list = controller.view.findViewById(R.id.time_zone_list);
            list.setLayoutManager(new LinearLayoutManager(controller.activity));
            list.setAdapter(controller.adapter);
            SearchView searchView = controller.view.findViewById(R.id.time_zone_search);
            searchView.setOnQueryTextListener(controller);
        }
    }
}
