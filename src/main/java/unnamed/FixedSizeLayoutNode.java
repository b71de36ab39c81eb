/*
 * Placeable with a fixed measured size. It reports no alignment value, and placing it draws or
 * moves nothing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.layout.AlignmentLine;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeLayoutNode extends BasePlaceable {
    public FixedSizeLayoutNode(int i, int i2) {
        // Width and height are packed into one long, which becomes the measured size.
        long c = IntSizePacker.pack(i, i2);
        setMeasuredSize(c);
    }

    @Override
    public final int calculateAlignment(AlignmentLine alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        // Integer.MIN_VALUE is the Compose value for an unspecified alignment line. It is returned
        // for every line passed in.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void placeAt(long j, float f, Function1<? super LayerScope, Unit> function1) {
    }
}
