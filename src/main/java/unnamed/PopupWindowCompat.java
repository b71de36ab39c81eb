/*
 * Static pass-throughs to PopupWindow for the overlap-anchor flag and the window layout type. Each
 * call goes straight to the platform method with no API-level check, so it needs a platform
 * version that has these methods.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupWindowCompat {

    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
