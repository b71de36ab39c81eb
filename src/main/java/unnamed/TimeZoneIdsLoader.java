/*
 * Action that fills the controller's titles with all available time zone ids and gives it
 * subtitle, description and url arrays of the same length. It then runs a MultiModeTask over them
 * with an empty result list.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

public final class TimeZoneIdsLoader implements Action {
  public final SearchDialogController loader;

  public TimeZoneIdsLoader(SearchDialogController loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    SearchDialogController loader = this.loader;
    Objects.requireNonNull(loader);
    loader.titles = TimeZone.getAvailableIDs();
    int size = loader.titles.length;
    ArrayList searchResult = new ArrayList<>();
    // All three arrays are sized from titles so their indexes line up; their entries stay null
    // until they are filled.
    loader.subtitles = new String[size];
    loader.descriptions = new String[size];
    loader.urls = new String[size];

    new MultiModeTask(loader, size, searchResult, 1).run();
  }
}
