/*
 * Applies a stored tint list and tint mode to a CheckedTextView's check-mark drawable; callers set
 * the public fields and flags first, then call applyCheckMarkTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckMarkTintHelper {
    public final CheckedTextView view;

    public ColorStateList checkMarkTintList = null;

    public PorterDuff.Mode checkMarkTintMode = null;

    public boolean hasCheckMarkTint = false;

    public boolean hasCheckMarkTintMode = false;
    public boolean dirty;

    public CheckMarkTintHelper(CheckedTextView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        final Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasCheckMarkTint || hasCheckMarkTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable tmp = checkMarkDrawable.mutate();

            if (hasCheckMarkTint) {
                DrawableTinting.Platform.setTintList(tmp, checkMarkTintList);
            }
            if (hasCheckMarkTintMode) {
                DrawableTinting.Platform.setTintMode(tmp, checkMarkTintMode);
            }

            // A stateful drawable is synced to the view's current state so the tint list shows the
            // color for that state.
            if (tmp.isStateful()) {
                tmp.setState(view.getDrawableState());
            }

            view.setCheckMarkDrawable(tmp);
        }
    }
}
