/*
 * Measure policy that prepares a shared layout scope before running a measuring block. It copies
 * the layout direction, density and font scale from the measure scope into the scope's state and
 * resets placeIndex to 0. The block receives that state and the packed constraints. Its result is
 * wrapped together with the placeIndex the block reached, so placement can later resume from that
 * index.
 */
package unnamed;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ScopedMeasurePolicy extends NodeLayout.NamedMeasurePolicy {
    public final LayoutScope scope;
    public final Function2<ItemComposer, Constraints, MeasureResult> block;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraintsValue) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        Intrinsics.checkNotNullParameter(measurables, "measurables");
        var state = this.scope.state;
        StreamPosition layoutDirection = measureScope.getLayoutDirection();
        Objects.requireNonNull(state);
        Intrinsics.checkNotNullParameter(layoutDirection, "<set-?>");
        state.layoutDirection = layoutDirection;
        this.scope.state.density = measureScope.getDensity();
        this.scope.state.fontScale = measureScope.getFontScale();
        // Resetting the index here makes each measure pass count from zero. For example, a block
        // that advances the index three times records 3.
        this.scope.placeIndex = 0;
        MeasureResult result = this.block.invoke(this.scope.state, new Constraints(constraintsValue));
        return new ScopedMeasureResult(result, this.scope, this.scope.placeIndex);
    }

    public ScopedMeasurePolicy(LayoutScope layoutScope, Function2<? super ItemComposer, ? super Constraints, ? extends MeasureResult> function2, String str) {
        super(str);
        this.scope = layoutScope;
        this.block = (Function2<ItemComposer, Constraints, MeasureResult>) function2;
    }
}
