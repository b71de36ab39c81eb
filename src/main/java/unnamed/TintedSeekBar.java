/*
 * SeekBar that applies AppCompat theme checks and tick-mark styling through a SeekBarTintHelper.
 * It also keeps the helper's tick-mark drawable in step with the bar's drawing and state changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import androidx.appcompat.widget.ThemeUtils;

import com.zoho.showtime.viewer.R;

public final class TintedSeekBar extends SeekBar {

    public final SeekBarTintHelper helper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        // The theme check runs before the helper is created, and the helper then reads the view's
        // styled attributes.
        ThemeUtils.checkAppCompatTheme(this, getContext());
        helper = new SeekBarTintHelper(this);
        helper.applyStyle(attrs, R.attr.seekBarStyle);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after the bar itself, so they appear on top of it.
        helper.drawTickMarks(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable tickMark = helper.tickMark;
        // The bar is invalidated only when the tick mark is stateful and setState reports a
        // visible change.
        if (tickMark != null && tickMark.isStateful()
                && tickMark.setState(helper.seekBar.getDrawableState())) {
            helper.seekBar.invalidateDrawable(tickMark);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (helper.tickMark != null) {
            // Ends any running state animation on the tick mark along with the bar's own
            // drawables.
            helper.tickMark.jumpToCurrentState();
        }
    }
}
