/*
 * Placement block for a tab-row layout. It places the measured tab placeables side by side at a
 * fixed spacing. It then subcomposes the divider content and places it at the bottom, and
 * subcomposes the indicator content and places it across the full row size. The subcompositions
 * happen during placement, so they use the scope and constraints captured when the block was
 * built.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import com.google.android.material.tabs.TabItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabRowLayoutBlock extends Lambda implements Function1 {
  public final List<Placeable> placeables;
  public final ItemComposer scope;
  public final Function2<StateHolder, Integer, Unit> dividerContent;
  public final int spacing;
  public final long constraints;
  public final int height;
  public final Function3<List<TabItem>, StateHolder, Integer, Unit> itemContent;
  public final List<TabItem> items;
  public final int selectedIndex;
  public final int width;

  public TabRowLayoutBlock(List<? extends Placeable> placeables, ItemComposer scope, Function2<? super StateHolder, ? super Integer, Unit> dividerContent, int spacing, long constraints, int height, Function3<? super List<TabItem>, ? super StateHolder, ? super Integer, Unit> itemContent, List<TabItem> items, int selectedIndex, int width) {
    super(1);
    this.placeables = (List<Placeable>) placeables;
    this.scope = scope;
    this.dividerContent = (Function2<StateHolder, Integer, Unit>) dividerContent;
    this.spacing = spacing;
    this.constraints = constraints;
    this.height = height;
    this.itemContent = (Function3<List<TabItem>, StateHolder, Integer, Unit>) itemContent;
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.width = width;
  }

  @Override
  public final Object invoke(Object obj) {
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
    Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
    int spacing = this.spacing;
    int index = 0;
    for (Placeable placeable : this.placeables) {
      int next = index + 1;
      // The index turns negative only after int overflow, and then the loop throws.
      if (index < 0) {
        vi2.H();
        throw null;
      }
      // x is index times spacing: with spacing 120, the third tab (index 2) is placed at x=240,
      // y=0.
      Placeable.PlacementScope.placeRelative(placementScope, placeable, index * spacing, 0, 0.0f, 4, null);
      index = next;
    }
    Iterable<Measurable> dividers = this.scope.composeItems(TabRowSlot.Divider, this.dividerContent);
    long constraints = this.constraints;
    int height = this.height;
    for (Measurable measurable : dividers) {
      // Each divider is measured from a copy of the row constraints and bottom-aligned: a 2 px
      // divider in a 48 px row is placed at y=46.
      Placeable measure = measurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 11));
      Placeable.PlacementScope.placeRelative(placementScope, measure, 0, height - measure.height, 0.0f, 4, null);
    }
    ItemComposer scope = this.scope;
    TabRowSlot slot = TabRowSlot.Indicator;
    // The indicator content receives the full item list and the selected index, wrapped as a
    // composable lambda for its own slot.
    ItemListContent content = new ItemListContent(this.itemContent, this.items, this.selectedIndex);
    ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1341594997, true);
    composableLambda.setBlock(content);
    Iterable<Measurable> indicators = scope.composeItems(slot, composableLambda);
    int width = this.width;
    int indicatorHeight = this.height;
    for (Measurable measurable : indicators) {
      // Indicators are measured to exactly width by height and placed at the origin. They are
      // placed last, after tabs and dividers.
      Placeable.PlacementScope.placeRelative(placementScope, measurable.measure(Constraints.Companion.fixed(width, indicatorHeight)), 0, 0, 0.0f, 4, null);
    }
    return Unit.INSTANCE;
  }
}
