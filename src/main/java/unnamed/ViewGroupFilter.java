/*
 * Predicate function telling whether a View is a ViewGroup, returned as a boxed Boolean. It holds
 * no state, so the shared INSTANCE can be reused.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupFilter extends Lambda implements Func1 {

    public static final ViewGroupFilter INSTANCE = new ViewGroupFilter();


    public ViewGroupFilter() {
        super(1);
    }


    @Override
    public final Object invoke(Object view) {
        View it = (View) view;
        // A null argument throws here, before the type test.
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof ViewGroup;
    }
}
