/*
 * Holds a visibility implementation created by reflection, and a helper that applies one
 * visibility value to every view in a list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewVisibilityUtils {
    public static final EmptyViewVisibilityImpl EMPTY_IMPL = new EmptyViewVisibilityImpl();
    public static final ViewVisibilityImpl impl;

    static {
        ViewVisibilityImpl viewVisibilityImpl = null;
        try {
            // Any exception from the reflective construction or the cast leaves impl null, so
            // callers must allow for a null impl.
            viewVisibilityImpl = (ViewVisibilityImpl) TransitionImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // implementation not available, impl stays null
        }
        impl = viewVisibilityImpl;
    }

    public static void setVisibility2(ArrayList<View> arrayList, int i) {
        if (arrayList == null) {
            return;
        }
        // Views are updated from the last to the first.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            arrayList.get(size).setVisibility(i);
        }
    }
}
