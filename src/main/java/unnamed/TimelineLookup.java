/*
 * Holds a map of pointer input changes and a pointer event batch, and tells whether the batch's
 * sample for a given pointer id is enabled.
 */
package unnamed;
import androidx.compose.ui.input.pointer.PointerId;

import java.util.List;
import java.util.Map;

public final class TimelineLookup {
    public final Map<PointerId, PointerInputChange> stateMap;
    public final PointerEventBatch index;

    public TimelineLookup(Map<PointerId, PointerInputChange> stateMap, PointerEventBatch index) {
        super();
        this.stateMap = stateMap;
        this.index = index;
    }

    public final boolean isEnabledAt(long id) {
        List<PointerSample> samples = this.index.pointers;
        int size = samples.size();
        // Searches the samples in list order and stops at the first one for which PointerId.a
        // returns true, so later samples are never checked.
        int i = 0;
        PointerSample found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = samples.get(i);
            if (PointerId.a(found.id, id)) {
                break;
            }
            i++;
        }

        boolean enabled;
        if (found != null) {
            enabled = found.enabled;
        } else {
            // With no matching sample, including an empty batch, the result is false.
            enabled = false;
        }

        return enabled;
    }
}
