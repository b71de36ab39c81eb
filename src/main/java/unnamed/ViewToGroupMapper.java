package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewToGroupMapper extends it2 implements q12 {
    public static final ViewToGroupMapper INSTANCE = new ViewToGroupMapper();

    public ViewToGroupMapper() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        View view = (View) obj;
        nk2.f(view, "it");
        // The cast is unchecked, so a View that is not a ViewGroup throws ClassCastException.
        return (ViewGroup) view;
    }
}
