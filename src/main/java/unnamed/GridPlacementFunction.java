/*
 * Three-argument function that adds fixed offsets to a width and height and turns each into a
 * coordinate relative to originMillis. It hands both coordinates, a pixel unit and the given
 * placement callback to the source's place method.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridPlacementFunction extends Lambda implements Function3 {
    public final GridSource source;
    public final long originMillis;
    public final int xOffset;
    public final int yOffset;

    public GridPlacementFunction(GridSource source, long originMillis, int xOffset, int yOffset) {
        super(3);
        this.source = source;
        this.originMillis = originMillis;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Width and height arrive boxed as any Number and are truncated to int; for example, width
        // 100 with xOffset 8 passes 108 to computeY.
        int width = ((Number) o).intValue();
        int height = ((Number) o1).intValue();
        Function1 placement = (Function1) o2;
        Intrinsics.checkNotNullParameter(placement, "placement");
        return this.source.place(DurationUtil.computeY(this.originMillis, width + this.xOffset), DurationUtil.computeX(this.originMillis, height + this.yOffset), SizeUnit.PIXELS, placement);
    }
}
