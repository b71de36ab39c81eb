/*
 * Declares three view hooks: reading a view's bounds into a given Rect, setting its size, and
 * adding it to a window.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface ViewPositionCallback {
    void getViewBounds(View view, Rect bounds);
    void setViewSize(View view, int width, int height);
    void addViewToWindow(WindowManager wm, View view, ViewGroup.LayoutParams params);
}
