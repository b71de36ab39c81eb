/*
 * Holds a LinearLayoutManager and offers a static check for running layout-change transitions in a
 * view tree. It also keeps a single zero-margin, match-parent MarginLayoutParams created at class
 * load. The check recurses depth-first through ViewGroups and stops at the first hit.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutChangeChecker {

    public static final ViewGroup.MarginLayoutParams MARGIN_PARAMS;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public LinearLayoutManager layoutManager;

    public LayoutChangeChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // True if the view or any descendant is running a layout-change transition
    public static boolean isLayoutChanging(View view) {
        // A plain View is never reported as changing; only a ViewGroup's own transition counts.
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final LayoutTransition layoutTransition = viewGroup.getLayoutTransition();

            if (layoutTransition != null) {
                if (layoutTransition.isChangingLayout()) {
                    return true;
                }
            }

            // Cost grows with the size of the subtree when nothing is changing. For example, a
            // group with three leaf children and no active transition visits all four views and
            // returns false.
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        // Zero margins. One shared instance, so changing it affects every user.
        ViewGroup.MarginLayoutParams tempParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tempParams.setMargins(0, 0, 0, 0);
        MARGIN_PARAMS = tempParams;
    }
}
