/*
 * Stateless one-argument predicate, shared through INSTANCE, that returns true when the given View
 * is an EditText or a subclass of it.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.EditText;

public final class EditTextFilter extends Lambda implements Function1 {
    public static final EditTextFilter INSTANCE = new EditTextFilter();

    public EditTextFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails here with an exception before the type check runs.
        Intrinsics.checkNotNullParameter(view, "it");

        return view instanceof EditText;
    }
}
