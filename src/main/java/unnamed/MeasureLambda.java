/*
 * Five-argument measure callback used by the default column policy. It unpacks an int, the child
 * sizes, the layout direction, the density and the output array, then lets the top arrangement
 * write child positions into outPosition. The layout direction is null-checked but otherwise
 * unused.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Lambda;

public final class MeasureLambda extends Lambda implements Function5 {
    public static final MeasureLambda INSTANCE = new MeasureLambda();

    public MeasureLambda() {
        super(5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The first argument arrives boxed as a Number and is passed to arrange as an int.
        int intValue = ((Number) obj).intValue();
        int[] size = (int[]) obj2;
        LayoutDirection layoutDirection = (LayoutDirection) obj3;
        final Density density = (Density) obj4;
        int[] outPosition = (int[]) obj5;
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(layoutDirection, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(outPosition, "outPosition");
        LayoutArrangement arrangement = LayoutArrangement.INSTANCE;
        LayoutArrangement.Top.arrange(density, intValue, size, outPosition);
        // The real result is the positions written into outPosition, so Unit is returned.
        return Unit.INSTANCE;
    }
}
