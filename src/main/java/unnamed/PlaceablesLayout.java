/*
 * Placement lambda that puts every placeable from the measured list at offset 0, 0 through
 * c94.a.d, in list order, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PlaceablesLayout extends Lambda implements Function1 {
    public final List<c94> placeables;

    public PlaceablesLayout(List<? extends c94> list) {
        super(1);
        this.placeables = (List<c94>) list;
    }

    @Override
    public final Object invoke(Object obj) {
        c94.a placementScope2 = (c94.a) obj;
        // The argument must be the c94.a scope; a null fails checkNotNullParameter before anything
        // is placed.
        Intrinsics.checkNotNullParameter(placementScope2, "$this$layout");
        List<c94> list = this.placeables;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            c94.a.d(placementScope2, list.get(i), 0, 0, 0.0F, 4, null);
        }
        return Unit.INSTANCE;
    }
}
