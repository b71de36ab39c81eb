/*
 * Tints and wires the end-icon button of a TextInputLayout. Tinting mutates the button's drawable
 * and, for a stateful color list, resolves one color against the layout's drawable states followed
 * by the button's, then sets it as a single-color list. The listener setters install a listener
 * and then recompute the focusable, clickable, pressable and long-clickable flags and
 * accessibility importance from which listeners are present.
 */
package unnamed;
import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class TextInputEndIconUtils {
    /**
     * With a null drawable nothing is tinted and the button is left as is; a null mode keeps the
     * current tint mode.
     */
    public static void setEndIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable mutate = checkableImageButton.getDrawable();
        if (mutate != null) {
            // mutate keeps the tint from reaching other drawables that share state with this one.
            mutate = mutate.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableTint.Impl.setTintList(mutate, colorStateList);
            } else {
                // Because one resolved color is set, the tint does not follow later state changes
                // until one of these methods is called again.
                int[] mergeDrawableStates = mergeDrawableStates(textInputLayout, checkableImageButton);
                DrawableTint.Impl.setTintList(mutate, ColorStateList.valueOf(colorStateList.getColorForState(mergeDrawableStates, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableTint.Impl.setTintMode(mutate, mode);
            }
        }
        // When mutate returned a different object it is set back on the button, so the tinted
        // drawable is the one shown.
        if (checkableImageButton.getDrawable() != mutate) {
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Appends the button's states after the layout's; for example, layout states [a, b] and button
     * states [c] give [a, b, c].
     */
    public static int[] mergeDrawableStates(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton) {
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        drawableState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, drawableState, length, drawableState2.length);
        return drawableState;
    }

    /**
     * Re-resolves the stateful color for the current merged states; when the drawable is null or
     * the list is null or not stateful, nothing changes.
     */
    public static void applyStatefulTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (!(checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful())) {
            int[] mergeDrawableStates = mergeDrawableStates(textInputLayout, checkableImageButton);
            int colorForState = colorStateList.getColorForState(mergeDrawableStates, colorStateList.getDefaultColor());
            drawable = drawable.mutate();
            DrawableTint.Impl.setTintList(drawable, ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        WeakHashMap<View, ViewPropertyAnimation> animatorMap = ViewCompat.animatorMap;
        boolean focusable = true;
        // Clickable only when the button already has a click listener; long-clickable only when a
        // long-click listener is passed in.
        boolean clickable = ViewCompat.ClickSupport.hasOnClickListeners(checkableImageButton);
        boolean longClickable = onLongClickListener != null;
        // Focusable stays true if either holds; with neither, the button is neither focusable nor
        // clickable.
        if (!(clickable || longClickable)) {
            focusable = false;
        }
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(clickable);
        checkableImageButton.setPressable(clickable);
        checkableImageButton.setLongClickable(longClickable);
        // 1: important for accessibility, 2: not important
        ViewCompat.AccessibilitySupport.setImportantForAccessibility(checkableImageButton, focusable ^ true ? 2 : 1);
    }

    /**
     * The long-click listener passed here only feeds the flag computation; it is not installed on
     * the button.
     */
    public static void setOnClickListeners(CheckableImageButton checkableImageButton, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnClickListener(onClickListener);
        updateClickableState(checkableImageButton, onLongClickListener);
    }

    /**
     * Installs the listener and then recomputes the flags, so passing null clears long-clickable.
     */
    public static void setLongClickListener(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        checkableImageButton.setOnLongClickListener(onLongClickListener);
        updateClickableState(checkableImageButton, onLongClickListener);
    }
}
