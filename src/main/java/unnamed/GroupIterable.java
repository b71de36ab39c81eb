/*
 * Iterable view over the child groups of one group in a Compose SlotTable. It refuses to iterate
 * once the table's version differs from the one captured when the view was made.
 */
package unnamed;
import androidx.compose.runtime.GroupIterator;
import androidx.compose.runtime.SlotTable;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupIterable implements GroupSequence, Iterable<Object>, KMappedMarker {
    public final SlotTable table;
    public final int groupIndex;
    public final int expectedVersion;

    public GroupIterable(SlotTable table, int groupIndex, int expectedVersion) {
        Intrinsics.checkNotNullParameter(table, "table");
        this.table = table;
        this.groupIndex = groupIndex;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final Iterator<Object> iterator() {
        // A changed version means the table was edited after this view was made, and iteration
        // fails fast. For groupIndex 3 with a group size of 4, the iterator gets start 4 and end
        // 7.
        if (this.table.version == this.expectedVersion) {
            int i = this.groupIndex;
            return new GroupIterator(this.table, i + 1, GroupUtils.groupSize(this.table.groups, i) + i);
        }
        throw new ConcurrentModificationException();
    }
}
