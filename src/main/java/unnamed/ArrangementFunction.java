/*
 * Adapts the wrapped arrangement to a five-argument function. r0 unpacks the boxed count, the size
 * array, the direction, the density and the output array, forwards them to arrangement.c and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrangementFunction extends Lambda implements j22 {
    public final wl.k arrangement;

    public ArrangementFunction(wl.k arrangement) {
        super(5);
        this.arrangement = arrangement;
    }

    @Override
    public final Object r0(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int intValue = ((Number) obj).intValue();
        int[] sizes = (int[]) obj2;
        xt2 direction = (xt2) obj3;
        b41 density = (b41) obj4;
        int[] outPositions = (int[]) obj5;
        Intrinsics.checkNotNullParameter(sizes, "size");
        Intrinsics.checkNotNullParameter(direction, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(outPositions, "outPosition");
        // Arguments are reordered to density, count, sizes, output; direction is only null-checked
        // and is never passed on.
        this.arrangement.c(density, intValue, sizes, outPositions);
        return Unit.INSTANCE;
    }
}
