/*
 * Measure scope that adds subcompose, which takes a slot id and packed constraints and returns
 * placeables.
 */
package unnamed;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public interface SubcomposeMeasureScope extends MeasureScope {
    List<Placeable> subcompose(int slotId, long constraints);
}
