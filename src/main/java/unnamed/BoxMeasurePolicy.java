/*
 * Stateless singleton nd3 policy that measures every child with the incoming constraints and sizes
 * itself to the largest o and the largest p among the results. It then hands a PlaceablesLayout
 * over all children to pd3.b. The four int methods forward to md3 helpers, passing this policy.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class BoxMeasurePolicy implements nd3 {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override
    public final int a(jk2 intrinsicMeasureScope, List list, int i) {
        return md3.b(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int c(jk2 intrinsicMeasureScope, List list, int i) {
        return md3.d(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int d(jk2 intrinsicMeasureScope, List list, int i) {
        return md3.a(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final int e(jk2 intrinsicMeasureScope, List list, int i) {
        return md3.c(this, intrinsicMeasureScope, list, i);
    }

    @Override
    public final od3 b(qd3 measureScope, List<? extends kd3> list, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "measurables");
        ArrayList placeables = new ArrayList(list.size());
        int size = list.size();
        Number valueOf = 0;
        // Each measurable gets the same j, and placeables keeps the list's order, which
        // PlaceablesLayout later follows when placing.
        for (int i = 0; i < size; i++) {
            placeables.add(list.get(i).s(j));
        }
        int size2 = placeables.size();
        Number valueOf2 = 0;
        // Both maxima start at 0, so an empty list gives 0 and 0. For example, o values 10 and 30
        // with p values 40 and 5 give 30 and 40.
        for (int i2 = 0; i2 < size2; i2++) {
            valueOf2 = Integer.valueOf(Math.max(valueOf2.intValue(), ((c94) placeables.get(i2)).o));
        }
        int intValue = valueOf2.intValue();
        int size3 = placeables.size();
        for (int i3 = 0; i3 < size3; i3++) {
            valueOf = Integer.valueOf(Math.max(valueOf.intValue(), ((c94) placeables.get(i3)).p));
        }
        return pd3.b(measureScope, intValue, valueOf.intValue(), null, new PlaceablesLayout(placeables), 4, null);
    }
}
