/*
 * Immutable measurement outcome of a scrolling item layout. It stores the first visible item, that
 * item's scroll offset, whether forward scrolling remains, the scroll consumed and the visible
 * item list. Size, alignment lines and child placement are forwarded to the wrapped
 * LayoutMeasureResult, so one object serves both as item layout info and as the measure result
 * passed on for placement.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class MeasuredLayoutResult implements ItemsLayoutInfo, LayoutMeasureResult {
    public final MeasuredItem firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final List<VisibleItemInfo> visibleItemsInfo;
    public final int totalItemsCount;
    public final LayoutMeasureResult measureResult;

    public MeasuredLayoutResult(MeasuredItem firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll, LayoutMeasureResult measureResult, List items, int totalItemsCount, MeasureOrientation orientation) {
        // Only measureResult is null-checked, because every forwarded call dereferences it;
        // firstVisibleItem and the list are stored as given.
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        // The list reference is stored without a copy, so later changes by the caller show through
        // getVisibleItemsInfo.
        this.visibleItemsInfo = items;
        this.totalItemsCount = totalItemsCount;
        this.measureResult = measureResult;
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final Map<AlignmentLineKey, Integer> getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getTotalItemsCount() {
        return this.totalItemsCount;
    }

    @Override
    public final List<VisibleItemInfo> getVisibleItemsInfo() {
        return this.visibleItemsInfo;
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
