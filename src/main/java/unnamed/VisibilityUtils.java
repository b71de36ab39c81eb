package unnamed;

import android.view.View;

/** The data bindings' conversion of a shown flag to a view visibility. */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    /** View.VISIBLE when shown, else View.GONE (the view takes no room). */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
