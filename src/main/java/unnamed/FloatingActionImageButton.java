/*
 * ImageButton that remembers the visibility last requested through setVisibility separately from
 * what is shown. Internal callers can use setVisibilityInternal with false to hide or show the
 * button while leaving that remembered value unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class FloatingActionImageButton extends ImageButton {
    // Seeded from the visibility in effect once the superclass constructor has finished.
    public int userSetVisibility = getVisibility();

    public FloatingActionImageButton(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        super(context, attributeSet, 0);
    }

    public FloatingActionImageButton(Context context, AttributeSet attributeSet, int i) {
        // The default style attribute is the one supplied by the caller.
        super(context, attributeSet, i);
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    // Always changes the shown visibility; only records the value as user-set when the flag is
    // true.
    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userSetVisibility = i;
        }
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }
}
