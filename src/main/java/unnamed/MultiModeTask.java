/*
 * Fills a SearchDialogController's time-zone rows for each of the first $start zone IDs in titles.
 * For each one it builds an offset label, a readable zone name and display-name initials, and
 * writes them into the controller's parallel arrays. Each built entry is also recorded in the
 * shared list. The controller's state and previousState choose the prefix and parentheses, and
 * pendingCount ends as the list's size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class MultiModeTask implements Runnable {
    public final int $modCount$;
    public final Object $this_notifyListeners;
    public final int $start;
    public final Object $action;

    public MultiModeTask(Object obj, int i, Object obj2, int mode) {
        this.$modCount$ = mode;
        this.$this_notifyListeners = obj;
        this.$start = i;
        this.$action = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only a default branch exists, so every mode value runs the same work.
        switch (this.$modCount$) {
            default: {
                SearchDialogController searchDialogController = (SearchDialogController) this.$this_notifyListeners;
                int count = this.$start;
                ArrayList arrayList = (ArrayList) this.$action;
                String tag = SearchDialogController.TAG;
                Objects.requireNonNull(searchDialogController);
                // titles, subtitles, descriptions and urls share the index i, so each must hold at
                // least $start entries.
                for (int i = 0; i < count; i++) {
                    // A zone is skipped when the list already contains its display name.
                    if (!arrayList.contains(TimeZone.getTimeZone(searchDialogController.titles[i]).getDisplayName())) {
                        TimeZone timeZone = TimeZone.getTimeZone(searchDialogController.titles[i]);
                        int rawOffset = timeZone.getRawOffset();
                        long dstSavings = timeZone.getDSTSavings();
                        int state = searchDialogController.state;
                        int previousState = searchDialogController.previousState;
                        // state 1 selects "GMT", any other value "UTC"; previousState 1 wraps the
                        // label in parentheses.
                        String zonePrefix = state == 1 ? "GMT" : "UTC";
                        String initials = "";
                        String close;
                        String open;
                        if (previousState == 1) {
                            close = ")";
                            open = "(";
                        } else {
                            open = "";
                            close = "";
                        }
                        String offsetLabel;
                        // A zero raw offset always prints "+00:00", even for a zone with daylight
                        // savings.
                        if (rawOffset == 0) {
                            offsetLabel = open + zonePrefix + "+00:00" + close;
                        } else {
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            long millis = rawOffset;
                            // toHours truncates toward zero and the minute remainder is made
                            // positive. Example: 19,800,000 ms gives 5 and 30, "UTC+05:30";
                            // -12,600,000 ms gives -3 and 30, "UTC-03:30".
                            long hours = unit.toHours(millis);
                            long hours2 = unit.toHours(millis + dstSavings);
                            long minutes = Math.abs(unit.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours));
                            long minutes2 = Math.abs(unit.toMinutes(millis + dstSavings) - TimeUnit.HOURS.toMinutes(hours2));
                            // With daylight savings both offsets appear, e.g. raw -5 h with 1 h
                            // savings gives "UTC-05:00/UTC -04:00".
                            if (dstSavings == 0L) {
                                offsetLabel = String.format(open + zonePrefix + "%+03d:%02d" + close, Long.valueOf(hours),
                                        Long.valueOf(Math.abs(minutes)));
                            } else {
                                // standard and daylight offsets
                                offsetLabel = String.format(StringTemplates.concat(open, zonePrefix, "%+03d:%02d/", zonePrefix, " %+03d:%02d")
                                        .append(close).toString(), Long.valueOf(hours), Long.valueOf(Math.abs(minutes)),
                                        Long.valueOf(hours2), Long.valueOf(Math.abs(minutes2)));
                            }
                        }
                        // e.g. "America/New_York" becomes "America/New York".
                        String zoneName = timeZone.getID().replace("_", " ");
                        // Takes the first character of each space-separated word of the
                        // default-locale display name, so "India Standard Time" becomes "IST",
                        // stored as "(IST)".
                        for (String word : timeZone.getDisplayName().split(" ")) {
                            initials = StringBuilderFactory.create(initials).append(word.charAt(0)).toString();
                        }
                        searchDialogController.subtitles[i] = offsetLabel;
                        searchDialogController.descriptions[i] = zoneName;
                        searchDialogController.urls[i] = StringUtils.concat3("(", initials, ")");
                        arrayList.add(offsetLabel + zoneName + initials);
                    }
                }
                searchDialogController.pendingCount = arrayList.size();
                return;
            }
        }
    }
}
