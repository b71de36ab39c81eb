/*
 * Comparator whose behaviour is chosen by kind, offered as five shared instances. The kinds order
 * track formats, lists of track info, single track info entries, samples and timed entries. Any
 * kind above 3 uses the timed-entry rule.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    public static final SortComparator TRACK_FORMAT_ORDER = new SortComparator(0);
    public static final SortComparator LIST_ORDER = new SortComparator(1);
    public static final SortComparator HANDLE_ORDER = new SortComparator(2);
    public static final SortComparator STREAM_BITS_ORDER = new SortComparator(3);
    public static final SortComparator TIMED_ORDER = new SortComparator(4);
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                TrackFormat first = (TrackFormat) obj;
                // Sorts by rank in descending order. With ranks 5 and 3 this returns 3 - 5 = -2,
                // so the format with rank 5 comes first.
                return ((TrackFormat) obj2).rank - first.rank;
            }
            case 1: {
                List<TrackSelectorUtil.TrackInfo> list = (List) obj;
                List<TrackSelectorUtil.TrackInfo> list2 = (List) obj2;
                // Lists are compared first by their best element under HANDLE_ORDER, then by size,
                // then by their maxima under the two track orders with TrackOrdering.DEFAULT.
                // These steps are combined left to right from an EQUAL start. Each list must be
                // non-empty, because Collections.max throws on an empty list.
                return ComparisonResult.EQUAL.withResult(TrackSelectorUtil.TrackInfo.compareInfo((TrackSelectorUtil.TrackInfo) Collections.max(list, HANDLE_ORDER), (TrackSelectorUtil.TrackInfo) Collections.max(list2, HANDLE_ORDER))).compareInts(list.size(), list2.size()).compareWith((TrackSelectorUtil.TrackInfo) Collections.max(list, SelectedTrackOrder.ORDER), (TrackSelectorUtil.TrackInfo) Collections.max(list2, OtherTrackOrder.ORDER), TrackOrdering.DEFAULT).getResult();
            }
            case 2:
                return TrackSelectorUtil.TrackInfo.compareInfo((TrackSelectorUtil.TrackInfo) obj, (TrackSelectorUtil.TrackInfo) obj2);
            case 3: {
                SampleWindow.Sample first = (SampleWindow.Sample) obj;
                SampleWindow.Sample second = (SampleWindow.Sample) obj2;
                SortComparator sampleOrder = SampleWindow.SAMPLE_ORDER;
                // Sorts by sample index in ascending order.
                return first.index - second.index;
            }
            default: {
                TimedEntry first = (TimedEntry) obj;
                TimedEntry second = (TimedEntry) obj2;
                long firstTime = first.timestamp;
                long secondTime = second.timestamp;
                // The earlier timestamp comes first; for example, 10 against 20 gives -1. Equal
                // timestamps fall back to the entries' own compareTo.
                if (firstTime - secondTime != 0) {
                    return firstTime < secondTime ? -1 : 1;
                }
                return first.compareTo(second);
            }
        }
    }
}
