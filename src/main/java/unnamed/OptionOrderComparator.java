/*
 * Sorts the question screen's options. compareValues ranks a null order index before any set one,
 * and equal indices compare as 0.
 */
package unnamed;
import kotlin.comparisons.ComparisonsKt;

import com.zoho.showtime.viewer.model.registration.FieldOption;

// Orders field options by their order index.
public final class OptionOrderComparator implements java.util.Comparator<FieldOption> {
    @Override
    public final int compare(FieldOption o1, FieldOption o2) {
        return ComparisonsKt.compareValues(o1.getOrderIndex(), o2.getOrderIndex());
    }
}
