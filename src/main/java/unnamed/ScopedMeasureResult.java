/*
 * Measure result that forwards size and alignment lines to the wrapped result. On placement it
 * restores the scope's placeIndex to the value recorded after measuring, places the children, then
 * passes the index where placement ended to releaseFrom. The scope is shared and each measure pass
 * resets its index to 0, so the index must be restored before placing.
 */
package unnamed;
import androidx.compose.ui.layout.AlignmentLine;

import java.util.Map;

public final class ScopedMeasureResult implements MeasureResult {
    public final MeasureResult measureResult;
    public final LayoutScope scope;
    public final int placeIndex;

    @Override
    public final void placeChildren() {
        this.scope.placeIndex = this.placeIndex;
        this.measureResult.placeChildren();
        LayoutScope scopeRef = this.scope;
        scopeRef.releaseFrom(scopeRef.placeIndex);
    }

    public ScopedMeasureResult(MeasureResult result, LayoutScope layoutScope, int index) {
        this.measureResult = result;
        this.scope = layoutScope;
        this.placeIndex = index;
    }

    @Override
    public final Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
