/*
 * Applies button drawable and tint settings to one CompoundButton. loadFromAttributes reads the
 * view's styled attributes, sets the button drawable from one of two resource attributes, and sets
 * a tint list and tint mode when they are present. applyButtonTint re-applies the stored tint list
 * and mode to the current button drawable, and the hasButtonTint and hasTintModeSet flags decide
 * which of the two are applied.
 */
package unnamed;
import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import androidx.appcompat.content.res.AppCompatResources;

public final class CompoundButtonHelper {
    public final void applyButtonTint() {
        // Without a button drawable there is nothing to tint.
        Drawable drawable = ButtonDrawables.getButtonDrawable(this.button);
        if (drawable != null) {
            if (this.hasButtonTint || this.hasTintModeSet) {
                // mutate gives this drawable its own state, so tinting does not change other
                // drawables loaded from the same resource.
                Drawable mutate = drawable.mutate();
                if (this.hasButtonTint) {
                    DrawableTints.Impl.setTintList(mutate, this.buttonTint);
                }
                if (this.hasTintModeSet) {
                    DrawableTints.Impl.setTintMode(mutate, this.buttonTintMode);
                }
                // A stateful drawable gets the button's current state, so the tint list picks the
                // right color at once instead of waiting for the next state change.
                if (mutate.isStateful()) {
                    mutate.setState(this.button.getDrawableState());
                }
                // Setting the drawable again makes the button use the mutated, tinted instance.
                this.button.setButtonDrawable(mutate);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        int resId;
        // The attributes are read against the COMPOUND_BUTTON styleable with defStyleAttr. The
        // finally block recycles them, so they must not be used after this method returns.
        StyledAttributes attributes = StyledAttributes.obtain(this.button.getContext(), attrs, Styleables.COMPOUND_BUTTON, defStyleAttr);
        CompoundButton compoundButton = this.button;
        ViewCompat.p(compoundButton, compoundButton.getContext(), Styleables.COMPOUND_BUTTON, attrs, attributes.typedArray, defStyleAttr);
        try {
            boolean buttonSet = false;
            // A resource id of 0 means the attribute is unset. A NotFoundException is caught and
            // leaves buttonSet false, so index 0 is tried next.
            if (attributes.hasValue(1) && (resId = attributes.getResourceId(1, 0)) != 0) {
                try {
                    CompoundButton compoundButton2 = this.button;
                    compoundButton2.setButtonDrawable(AppCompatResources.getDrawable(compoundButton2.getContext(), resId));
                    buttonSet = true;
                } catch (Resources.NotFoundException unused) {
                }
            }
            // Fall back to the second attribute when the first one gave no drawable.
            if (!buttonSet && attributes.hasValue(0)) {
                // An id of 0 leaves the button's current drawable unchanged.
                int fallbackResId = attributes.getResourceId(0, 0);
                if (fallbackResId != 0) {
                    CompoundButton compoundButton3 = this.button;
                    compoundButton3.setButtonDrawable(AppCompatResources.getDrawable(compoundButton3.getContext(), fallbackResId));
                }
            }
            if (attributes.hasValue(2)) {
                CompoundButtonTints.setButtonTintList(this.button, attributes.getColorStateList(2));
            }
            if (attributes.hasValue(3)) {
                // The mode is read with -1 as its default and parsed with null as the fallback
                // mode.
                CompoundButtonTints.setButtonTintMode(this.button, TintModes.parse(attributes.getInt(3, -1), null));
            }
        } finally {
            attributes.recycle();
        }
    }

    public CompoundButtonHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public ColorStateList buttonTint = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasTintModeSet = false;
    public boolean hasTintMode;
    public final CompoundButton button;
}
