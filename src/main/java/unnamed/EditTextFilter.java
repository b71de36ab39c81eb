package unnamed;

import android.view.View;
import android.widget.EditText;

public final class EditTextFilter extends it2 implements q12 {
    public static final EditTextFilter INSTANCE = new EditTextFilter();

    public EditTextFilter() {
        super(1);
    }

    /**
     * Predicate over views that is true for EditText and its subclasses. The argument must be a
     * View.
     */
    @Override
    public final Object l(Object obj) {
        View view = (View) obj;
        nk2.f(view, "it");

        return view instanceof EditText;
    }
}
