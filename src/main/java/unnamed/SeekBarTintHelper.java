/*
 * Extends ProgressBarHelper to style a SeekBar's thumb and tick mark from AppCompatSeekBar
 * attributes, and to draw the tick mark at every step. applyStyle reads the drawables and the
 * tint, applyTickMarkTint applies that tint to a mutated copy, and drawTickMarks draws nothing
 * until tickMark is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.zoho.showtime.viewer.R;

public final class SeekBarTintHelper extends ProgressBarHelper {
    public Drawable tickMark;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * The flags record whether the attributes supplied a tint list or a tint mode;
     * applyTickMarkTint applies only the flagged ones.
     */
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final SeekBar seekBar;

    public SeekBarTintHelper(SeekBar seekbar) {
        super(seekbar);
        this.seekBar = seekbar;
    }

    @Override
    public final void applyStyle(AttributeSet set, int def) {
        super.applyStyle(set, R.attr.seekBarStyle);
        Context context = seekBar.getContext();
        int[] iArr = Styleables.AppCompatSeekBar;
        StyledAttributes attributes = StyledAttributes.obtain(context, set, iArr, R.attr.seekBarStyle);
        ViewHelper.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), iArr, set, attributes.typedArray, R.attr.seekBarStyle);
        // Index 0 is the thumb; it replaces the current thumb only when present.
        Drawable drawableT = attributes.getDrawableIfKnown(0);
        if (drawableT != null) {
            seekBar.setThumb(drawableT);
        }
        Drawable drawableG = attributes.getDrawable(1);
        Drawable drawable = tickMark;
        // The old tick mark's callback is cleared so it stops invalidating this SeekBar; the new
        // one gets the SeekBar as its callback, along with its layout direction and drawable
        // state.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        tickMark = drawableG;
        if (drawableG != null) {
            drawableG.setCallback(seekBar);
            DrawableHelper.LayoutDirectionApi.setLayoutDirection(drawableG, ViewHelper.LayoutDirectionApi.getLayoutDirection(seekBar));
            if (drawableG.isStateful()) {
                drawableG.setState(seekBar.getDrawableState());
            }
            // This call runs before the tint attributes below are read, so only the call at the
            // end applies the freshly read tint.
            applyTickMarkTint();
        }
        seekBar.invalidate();
        if (attributes.hasValue(3)) {
            tintMode = TintUtils.parseTintMode(attributes.getInt(3, -1), tintMode);
            hasTintMode = true;
        }
        if (attributes.hasValue(2)) {
            tintList = attributes.getColorStateList(2);
            hasTint = true;
        }
        attributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = tickMark;
        // No-op without a tick mark, or when neither tint flag is set.
        if (drawable == null || (!hasTint && !hasTintMode)) {
            return;
        }
        // mutate() gives this drawable its own state, so tinting doesn't spread to other drawables
        // loaded from the same resource; the copy replaces tickMark.
        Drawable drawableMutate = drawable.mutate();
        tickMark = drawableMutate;
        if (hasTint) {
            DrawableHelper.TintApi.setTintList(drawableMutate, tintList);
        }
        if (hasTintMode) {
            DrawableHelper.TintApi.setTintMode(tickMark, tintMode);
        }
        if (tickMark.isStateful()) {
            tickMark.setState(seekBar.getDrawableState());
        }
    }

    // Draws the tick mark once per step, evenly spaced across the track
    public final void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            if (max > 1) {
                int iIntrinsicWidth = tickMark.getIntrinsicWidth();
                int iIntrinsicHeight = tickMark.getIntrinsicHeight();
                // Uses half the intrinsic size, or 1 when a negative size reports none, so the
                // bounds are centred on the origin.
                int i = iIntrinsicWidth >= 0 ? iIntrinsicWidth / 2 : 1;
                int i2 = iIntrinsicHeight >= 0 ? iIntrinsicHeight / 2 : 1;
                tickMark.setBounds(-i, -i2, i, i2);
                // Spacing is the track width divided by max: width 220 with paddings of 10 each
                // and max 4 gives 50, so ticks land at x = 10, 60, 110, 160 and 210, max + 1 in
                // all.
                float paddingLeft = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int iSave = canvas.save();
                // The origin moves to the track's left edge at vertical centre; restoreToCount
                // later drops this and the loop's translations.
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    tickMark.draw(canvas);
                    canvas.translate(paddingLeft, 0.0f);
                }
                canvas.restoreToCount(iSave);
            }
        }
    }
}
