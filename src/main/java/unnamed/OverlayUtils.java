/*
 * Static helpers that show an OverlayDrawable over a view. Attaching sizes it to the view's
 * drawing rect, then sets it as the foreground of the drawable's custom parent if there is one, or
 * otherwise adds it to the view's overlay. Detaching undoes whichever of these two paths applies.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class OverlayUtils {
    public static void attachDrawable(OverlayDrawable drawable, View view) {
        updateDrawableBounds(drawable, view);
        if (drawable.getCustomParent() != null) {
            drawable.getCustomParent().setForeground(drawable);
        } else {
            view.getOverlay().add(drawable);
        }
    }

    public static void detachDrawable(OverlayDrawable drawable, View view) {
        if (drawable == null) {
            // Detaching a null drawable does nothing.
            return;
        }
        if (drawable.getCustomParent() != null) {
            // Clears the custom parent's whole foreground, not only this drawable.
            drawable.getCustomParent().setForeground(null);
        } else {
            view.getOverlay().remove(drawable);
        }
    }

    public static void updateDrawableBounds(OverlayDrawable drawable, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        drawable.setBounds(rect);
        drawable.updateCoordinates(view, null);
    }
}
