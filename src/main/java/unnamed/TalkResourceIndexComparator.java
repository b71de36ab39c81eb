/*
 * Sorts TalkResource objects in ascending order by talk resource index; compareValues places a
 * null index before any non-null one. Other object types fail the cast.
 */
package unnamed;

import com.zoho.showtime.viewer.model.TalkResource;

import java.util.Comparator;

public final class TalkResourceIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((TalkResource) first).getTalkResourceIndex(), ((TalkResource) second).getTalkResourceIndex());
    }
}
