/*
 * Singleton measure policy that stacks all children at the top-left corner. With no children it
 * takes the minimum constraint size. With one child it takes that child's size, and with several
 * it takes the largest width and height. Each size is coerced into the constraints. The base class
 * receives a message saying intrinsic measurement is undefined.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.android.LayoutHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UndefinedIntrinsicsMeasurePolicy extends MeasurePolicyBase {
  public static final UndefinedIntrinsicsMeasurePolicy INSTANCE = new UndefinedIntrinsicsMeasurePolicy();

  public UndefinedIntrinsicsMeasurePolicy() {
    super("Undefined intrinsics block and it is required");
  }

  @Override
  public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long j) {
    MeasureResult layout;
    Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
    Intrinsics.checkNotNullParameter(list, "measurables");
    if (list.isEmpty()) {
      // With no children, the size is the minimum width and height of the constraints, and nothing
      // is placed.
      layout = LayoutHelper.layout(measureScope, Constraints.minWidth(j), Constraints.minHeight(j), null, new Function1() {
        @Override
        public final Object invoke(Object obj) {
          Intrinsics.checkNotNullParameter((Placeable.PlacementScope) obj, "$this$layout");
          return Unit.INSTANCE;
        }
      }, 4, null);
    } else if (list.size() == 1) {
      // A single child is measured with the incoming constraints, and the layout takes its size,
      // coerced into those constraints.
      Placeable placeable = list.get(0).measure(j);
      layout = LayoutHelper.layout(measureScope, DurationUtil.constrainWidth(j, placeable.width), DurationUtil.constrainHeight(j, placeable.height), null, new Function1() {
        @Override
        public final Object invoke(Object obj) {
          Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
          Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
          Placeable.PlacementScope.place(placementScope, placeable, 0, 0, 0.0f, null, 12, null);
          return Unit.INSTANCE;
        }
      }, 4, null);
    } else {
      final ArrayList arrayList = new ArrayList(list.size());
      Iterator<? extends Measurable> it = list.iterator();
      while (it.hasNext()) {
        arrayList.add(it.next().measure(j));
      }
      Iterable<Placeable> iterable = arrayList;
      int i = 0;
      for (Placeable placeable : iterable) {
        // Width and height maxima are found separately: children of 100x20 and 40x80 give a 100x80
        // layout.
        i = Math.max(placeable.width, i);
      }
      Iterable<Placeable> iterable2 = arrayList;
      int i2 = 0;
      for (Placeable placeable2 : iterable2) {
        i2 = Math.max(placeable2.height, i2);
      }
      layout = LayoutHelper.layout(measureScope, DurationUtil.constrainWidth(j, i), DurationUtil.constrainHeight(j, i2), null, new Function1() {
        @Override
        public final Object invoke(Object obj) {
          Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
          Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
          List<Placeable> list = arrayList;
          int size = list.size();
          for (int i = 0; i < size; i++) {
            // Every child is placed at (0, 0) in list order.
            Placeable.PlacementScope.place(placementScope, list.get(i), 0, 0, 0.0f, null, 12, null);
          }
          return Unit.INSTANCE;
        }
      }, 4, null);
    }
    return layout;
  }
}
