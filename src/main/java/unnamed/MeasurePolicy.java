/*
 * Layout contract: measure takes the scope, the child measurables and a long j and returns a
 * MeasureResult, while four methods report minimum and maximum intrinsic width and height from a
 * list of ValueOperations and an int.
 */
package unnamed;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public interface MeasurePolicy {
    MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long j);

    int maxIntrinsicHeight(LayoutDirectionOwner intrinsicMeasureScope, List<? extends ValueOperations> list, int i);

    int maxIntrinsicWidth(LayoutDirectionOwner intrinsicMeasureScope, List<? extends ValueOperations> list, int i);

    int minIntrinsicHeight(LayoutDirectionOwner intrinsicMeasureScope, List<? extends ValueOperations> list, int i);

    int minIntrinsicWidth(LayoutDirectionOwner intrinsicMeasureScope, List<? extends ValueOperations> list, int i);

}
