/*
 * Popup window that, after normal construction, rereads its style attributes and applies the
 * overlap-anchor and background settings through compat helpers. The showAsDropDown and update
 * overrides only delegate to PopupWindow.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.content.res.AppCompatResources;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.POPUP_WINDOW_ATTRS, defStyleAttr, defStyleRes);
        // Overlap anchor is set only when the attribute at index 2 is present, which leaves the
        // platform default otherwise.
        if (a.hasValue(2)) {
            boolean overlapAnchor = a.getBoolean(2, false);
            PopupWindowCompat.setOverlapAnchor((PopupWindow)this, overlapAnchor);
        }

        // A resource id is preferred so the drawable is resolved through the compat loader
        int bgResId;
        Drawable background;
        // A resource id of 0 counts as none, so the code falls back to getDrawable, which gives
        // null when the attribute is absent and clears the background.
        if (a.hasValue(0) && (bgResId = a.getResourceId(0, 0)) != 0) {
            background = AppCompatResources.getDrawable(context, bgResId);
        } else {
            background = a.getDrawable(0);
        }
        this.setBackgroundDrawable(background);

        // Recycling returns the TypedArray to its pool, so it must come after every read.
        a.recycle();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }
}
