/*
 * Window-insets listener for a CollapsingToolbarLayout. It keeps either the received insets or
 * null, stores that on the layout's M field and requests a layout pass when fv3.a does not match
 * it with the old M.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ToolbarInsetsListener implements qx3 {

    public final CollapsingToolbarLayout layout;


    public ToolbarInsetsListener (final CollapsingToolbarLayout layout) {
        this.layout = layout;
    }


    @Override
    public final e87 a (final View view, final e87 insets) {
        CollapsingToolbarLayout collapsingToolbarLayout   = layout;
        Objects.requireNonNull(collapsingToolbarLayout);
        WeakHashMap<View, y07> viewMap = ny6.a_4;
        e87                     rootWindowInsets;

        // Insets are only kept when the layout fits system windows.
        if (ny6.d.b(collapsingToolbarLayout)) {
            rootWindowInsets = insets;
        }
        else rootWindowInsets = null;

        // When fv3.a returns true, M and the layout are left alone. In every case insets.a() is
        // returned.
        if (! fv3.a(collapsingToolbarLayout.M, rootWindowInsets)) {
            collapsingToolbarLayout.M = rootWindowInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.a();
    }
}
