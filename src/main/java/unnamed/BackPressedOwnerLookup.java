package unnamed;

import android.view.View;

/**
 * Maps a view to the wx3 stored under the back-pressed dispatcher owner tag. A missing tag or a
 * tag of another type gives null.
 */
public final class BackPressedOwnerLookup extends it2 implements q12 {
    public static final BackPressedOwnerLookup iterator = new BackPressedOwnerLookup();

    public BackPressedOwnerLookup() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        View view = (View) obj;
        nk2.f(view, "it");
        Object tag = view.getTag(com.zoho.showtime.viewer.R.id.view_tree_on_back_pressed_dispatcher_owner);
        if (tag instanceof wx3) {
            return (wx3) tag;
        }
        return null;
    }
}
