/*
 * Thin static helpers that set or read a CompoundButton's button tint list and tint mode by
 * forwarding each call straight to the widget's own method.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public final class CompoundButtonTints {

    /**
     * A null list is passed to the widget as it is, with no check here.
     */
    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList buttonTintList) {
        compoundButton.setButtonTintList(buttonTintList);
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode buttonTintMode) {
        compoundButton.setButtonTintMode(buttonTintMode);
    }

    public static ColorStateList getButtonTintList(CompoundButton compoundButton) {
        return compoundButton.getButtonTintList();
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton) {
        return compoundButton.getButtonTintMode();
    }
}
