/*
 * CheckBox that can tint its button from theme colours and centre the button when there is no
 * text. The constructor wraps the context with the checkbox style, reads an optional button tint
 * and two flags from styled attributes, and then recycles them. The theme tint list is built on
 * first use and cached. onAttachedToWindow applies it only when the option is on and no tint is
 * set. onDraw shifts the button horizontally when the text is empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zoho.showtime.viewer.R;

public final class MaterialCheckBox extends TintedCheckBox {
    /**
     * Four state sets in the order enabled-checked, enabled-unchecked, disabled-checked and
     * disabled-unchecked. The colour array in getMaterialThemeColorsTintList must follow the same
     * order.
     */
    public static final int[][] STATE_COLOR_LIST = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public ColorStateList materialThemeColorsTintList;
    public boolean centerIfNoTextEnabled;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet set
    ) {
        super(
                ThemeWrapper.wrapContext(context, set, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                set,
                R.attr.checkboxStyle);
        Context context2 = getContext();
        TypedArray typedArray = StyledAttributes.obtain(context2, set, StyleableIds.materialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // An explicit tint at attribute index 0 is applied right away; otherwise no tint is set
        // here.
        if (typedArray.hasValue(0)) {
            CompoundButtonTints.setButtonTintList(this, ColorStateLists.fromArray(context2, typedArray, 0));
        }

        // Index 2 defaults to off and index 1 to on, so centring is active unless the style turns
        // it off.
        useMaterialThemeColors = typedArray.getBoolean(2, false);
        centerIfNoTextEnabled = typedArray.getBoolean(1, true);
        // The TypedArray must be recycled after the last read, and no attribute may be read after
        // this.
        typedArray.recycle();
    }

    public final void setUseMaterialThemeColors(boolean set) {
        useMaterialThemeColors = set;
        if (set) {
            CompoundButtonTints.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the option off clears any button tint, including one set from the attribute.
            CompoundButtonTints.setButtonTintList(this, null);
        }
    }

    public final void setCenterIfNoTextEnabled(boolean enabled) {
        centerIfNoTextEnabled = enabled;
    }

    private final ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and then reused for the life of the view.
        if (materialThemeColorsTintList == null) {
            int[][] states = STATE_COLOR_LIST;
            int[] colors = new int[4];
            int themeColor = DurationUtil.getThemeColor(this, R.attr.colorControlActivated);
            int themeColor2 = DurationUtil.getThemeColor(this, R.attr.colorSurface);
            int themeColor3 = DurationUtil.getThemeColor(this, R.attr.colorOnSurface);
            // Each entry blends the surface colour with a second theme colour by the given ratio.
            // Enabled-checked uses the activated colour at 1.0, enabled-unchecked uses on-surface
            // at 0.54, and both disabled states use on-surface at 0.38.
            colors[0] = DurationUtil.blendColors(themeColor2, themeColor, 1.0F);
            colors[1] = DurationUtil.blendColors(themeColor2, themeColor3, 0.54F);
            colors[2] = DurationUtil.blendColors(themeColor2, themeColor3, 0.38F);
            colors[3] = DurationUtil.blendColors(themeColor2, themeColor3, 0.38F);
            materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fills in a tint only when none exists, so a tint set before attachment is kept.
        if (useMaterialThemeColors &&
                CompoundButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (centerIfNoTextEnabled && TextUtils.isEmpty(getText())) {
            Drawable buttonDrawable = ButtonDrawables.getButtonDrawable(this);
            if (buttonDrawable != null) {
                // In right-to-left layouts the shift is negated, so the button moves the other
                // way.
                int direction = WindowInsetsHelper.isRtl(this) ? -1 : 1;
                // The shift is half the spare width, using integer division. For example, a 100px
                // view with a 32px button moves it by (100 - 32) / 2 = 34px.
                int translationX = direction * ((getWidth() - buttonDrawable.getIntrinsicWidth()) / 2);
                // Saving and restoring around the translation means only the superclass drawing is
                // shifted.
                int checkpoint = canvas.save();
                canvas.translate(translationX, 0.0F);
                super.onDraw(canvas);
                canvas.restoreToCount(checkpoint);
                // The background bounds move by the same offset so the background lines up with
                // the shifted button.
                if (getBackground() != null) {
                    Rect bounds = buttonDrawable.getBounds();
                    DrawableBounds.INSTANCE.setBounds(
                            getBackground(), bounds.left + translationX, bounds.top, bounds.right + translationX, bounds.bottom);
                }

                // Returns early so the checkbox is not drawn a second time without the shift.
                return;
            }
        }

        // Reached when there is text, centring is off, or there is no button drawable.
        super.onDraw(canvas);
    }
}
