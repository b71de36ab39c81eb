/*
 * Measures a single child under constraints narrowed by a size modifier and lays it out at the
 * child's own size. The modifier computes a target size, the child is measured with the incoming
 * constraints constrained to that target, and the resulting width and height become the layout
 * size; the placement lambda then positions the child at the origin.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutMeasure {
    public LayoutMeasure() {
    }

    public static LayoutResult measureAndPlace(SizeModifier modifier, LayoutScope $this$measure, LayoutMeasurable measurable, long constraints) {
        Intrinsics.checkNotNullParameter($this$measure, "$this$measure");

        long measuredSize = modifier.calculateConstraints($this$measure, measurable, constraints);
        modifier.isEnforced();

        // The modifier's size is clamped into the incoming constraints, so the child is never
        // offered more than the parent allowed.
        LayoutPlaceable placeable = measurable.measure(DurationUtil.constrain(constraints, measuredSize));
        int width = placeable.width;
        int height = placeable.height;

        // Places the child at the origin, mirrored from the right edge in right-to-left layouts.
        final class PlaceLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                LayoutPlaceable.PlacementScope layout = (LayoutPlaceable.PlacementScope) obj;
                Intrinsics.checkNotNullParameter(layout, "$this$layout");

                LayoutPlaceable child = placeable;
                long zero = IntOffset.Zero;
                Intrinsics.checkNotNullParameter(child, "$this$placeRelative");

                // Mirroring applies only when the direction is not left-to-right and the parent
                // width is nonzero; e.g. parent width 300 and child width 100 put the child at
                // x=200 plus its own offset.
                if (layout.getLayoutDirection() != StreamPosition.Ltr && layout.getParentWidth() != 0) {
                    int mirroredX = layout.getParentWidth() - child.width;
                    // Offsets are packed with x in the high 32 bits, so shifting right by 32
                    // extracts x, while packedY reads y.
                    long mirrored = OffsetPacking.pack(mirroredX - (int) (zero >> 32), IntOffset.packedY(zero));
                    long offset = child.getOffset();
                    int y = IntOffset.packedY(mirrored);
                    child.placeAt(OffsetPacking.pack((int) (mirrored >> 32) + (int) (offset >> 32), IntOffset.packedY(offset) + y), 0.0f, null);
                } else {
                    long offset = child.getOffset();
                    int y = IntOffset.packedY(zero);
                    child.placeAt(OffsetPacking.pack((int) (zero >> 32) + (int) (offset >> 32), IntOffset.packedY(offset) + y), 0.0f, null);
                }

                return Unit.INSTANCE;
            }

            public PlaceLambda() {
                super(1);
            }
        }

        PlaceLambda placeLambda = new PlaceLambda();
        // The layout takes exactly the measured child size, so the child fills its layout.
        return $this$measure.layout(width, height, SizeUnit.EMPTY, placeLambda);
    }
}
