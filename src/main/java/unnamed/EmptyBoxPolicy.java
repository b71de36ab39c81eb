/*
 * Measures a layout with no children to place: measure ignores the measurables, takes the smallest
 * size the constraints allow and places nothing. The four intrinsic queries delegate to
 * IntrinsicMeasureUtils with this policy. One shared instance suffices, since the policy keeps no
 * state.
 */
package unnamed;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EmptyBoxPolicy implements MeasurePolicy {
    public static final EmptyBoxPolicy INSTANCE = new EmptyBoxPolicy();

    @Override
    public final int minIntrinsicWidth(LayoutDirectionOwner LayoutDirectionOwnerVar, List list, int i) {
        return IntrinsicMeasureUtils.minIntrinsicWidth(this, LayoutDirectionOwnerVar, list, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$MeasurePolicy");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        // Example: constraints with minimum 0×0 and maximum 300×200 give a 0×0 layout;
        // EmptyLayoutBlock is the placement block, so nothing is placed.
        return MeasureLayoutKt.layout(measureScope, Constraints.minWidth(j), Constraints.minHeight(j), null, EmptyLayoutBlock.INSTANCE, 4, null);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionOwner LayoutDirectionOwnerVar, List list, int i) {
        return IntrinsicMeasureUtils.maxIntrinsicWidth(this, LayoutDirectionOwnerVar, list, i);
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionOwner LayoutDirectionOwnerVar, List list, int i) {
        return IntrinsicMeasureUtils.minIntrinsicHeight(this, LayoutDirectionOwnerVar, list, i);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionOwner LayoutDirectionOwnerVar, List list, int i) {
        return IntrinsicMeasureUtils.maxIntrinsicHeight(this, LayoutDirectionOwnerVar, list, i);
    }
}
