/*
 * Creates a MeasuredItem for each item from layout settings captured once at construction. Every
 * call passes the same alignment, padding, lanes, orientation and constraints, reads the layout
 * direction from density at that moment, and chooses the spacing that follows the item.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemPlacementFactory implements MeasuredItemFactory {

    public final int itemCount;

    public final int spacing;

    public final LayoutScope density;

    public final boolean reverseLayout;

    public final Alignments.Horizontal horizontalAlignment;

    public final Alignments.Vertical verticalAlignment;

    public final boolean isVertical;

    public final int beforeContentPadding;

    public final int afterContentPadding;

    public final ItemLanes lanes;

    public final long constraints;

    public ItemPlacementFactory(int itemCount, int spacing, LayoutScope density, boolean reverseLayout, Alignments.Horizontal horizontalAlignment,  Alignments.Vertical verticalAlignment, boolean isVertical, int beforeContentPadding, int afterContentPadding, ItemLanes lanes,  long constraints) {
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.density = density;
        this.reverseLayout = reverseLayout;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.isVertical = isVertical;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.lanes = lanes;
        this.constraints = constraints;
    }

    @Override
    public MeasuredItem placeItem(int index, Object key, List<? extends PlaceableItem> placeables) {
        // With itemCount 5 and spacing 8, indexes 0 to 3 get 8 and index 4 gets 0. An index
        // outside 0 to 4 also gets 8.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(placeables, "placeables");
        // The last item gets no spacing after it.
        int mainAxisSpacing = index == this.itemCount - 1 ? 0 : this.spacing;
        return new MeasuredItem(index, placeables, this.reverseLayout, this.horizontalAlignment, this.verticalAlignment,  this.density.getLayoutDirection(), this.isVertical, this.beforeContentPadding, this.afterContentPadding, this.lanes, mainAxisSpacing, this.constraints, key, null);
    }

}
