/*
 * A placeable that only carries a fixed measured size. The width and height are packed into one
 * value at construction, it reports Integer.MIN_VALUE for every alignment line, and placing it
 * does nothing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeNode extends PlaceableBase {
    // No alignment line has a position here.
    @Override
    public final int alignmentPosition(AlignmentKey alignmentLine) {
        Intrinsics.checkNotNullParameter(alignmentLine, "alignmentLine");
        return Integer.MIN_VALUE;
    }

    public FixedSizeNode(int width, int height) {
        setMeasuredSize(SizePacking.pack(width, height));
    }

    /**
     * Placement does nothing, and position, zIndex and layerBlock are all ignored.
     */
    @Override
    public final void placeAt(long position, float zIndex, Function1<? super PlayerControls, Unit> layerBlock) {
    }
}
