/*
 * Maps a View to its parent when that parent is itself a View, and to null otherwise, as for a
 * detached view or the root of a hierarchy whose parent is not a View.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;

public final class ParentViewLookup extends Lambda implements Function1 {
    public static final ParentViewLookup INSTANCE = new ParentViewLookup();

    public ParentViewLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View parent;
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ViewParent parent2 = it.getParent();
        if (parent2 instanceof View) {
            parent = (View) parent2;
        }
        else {
            parent = null;
        }
        return parent;
    }
}
