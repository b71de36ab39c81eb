/*
 * Stateless function that casts a View to a ViewGroup and is shared through INSTANCE. A view that
 * is not a ViewGroup throws ClassCastException, and null fails the parameter check first.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

public final class ViewToGroupMapper extends Lambda implements Function1 {
    public static final ViewToGroupMapper INSTANCE = new ViewToGroupMapper();

    public ViewToGroupMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return (ViewGroup) view;
    }
}
