/*
 * View helpers: inset handling that remembers a view's first padding, dp-to-pixel conversion, a
 * right-to-left check and a mapping from integer codes to PorterDuff modes. applyPaddingListener
 * reads the padding once and gives the callback a fresh copy on each insets dispatch, so insets
 * can be applied to the first padding instead of adding up.
 */
package unnamed;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;

import java.util.WeakHashMap;

public final class WindowInsetsHelper {
    public static void applyPaddingListener(final View view, final OnApplyInsetsListener listener) {
        final WeakHashMap<View, PropertyAnimatorCompat> animatorMap = ViewCompat.animatorMap;
        // Start and end padding are read relative to layout direction, so they stay correct in
        // right-to-left layouts.
        final InitialPadding initialPadding = new InitialPadding(ViewCompat.LayoutDirectionImpl.getPaddingStart(view), view.getPaddingTop(), ViewCompat.LayoutDirectionImpl.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.InsetsImpl.setOnApplyWindowInsetsListener(view, new WindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
                // Because each dispatch gets a new copy, changes the listener makes to that
                // padding object never reach the stored values.
                return listener.onApplyInsets(v, insets, new InitialPadding(initialPadding));
            }
        });
        // An attached view can be asked for insets at once; a view that is not attached gets an
        // attach listener instead.
        if (ViewCompat.AttachImpl.isAttachedToWindow(view)) {
            ViewCompat.InsetsRequestImpl.requestApplyInsets(view);
        }
        else {
            view.addOnAttachStateChangeListener(new OneShotAttachListener());
        }
    }

    public static float dpToPx(final Context context, final int n) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result scales by display density, e.g. 8
        // at density 2.0 gives 16.0.
        return TypedValue.applyDimension(1, n, context.getResources().getDisplayMetrics());
    }

    public static boolean isRtl(final View view) {
        final WeakHashMap<View, PropertyAnimatorCompat> animatorMap = ViewCompat.animatorMap;
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return ViewCompat.LayoutDirectionImpl.getLayoutDirection(view) == 1;
    }

    public static PorterDuff.Mode toPorterDuffMode(final int n, final PorterDuff.Mode mode) {
        // Codes not listed fall back to the given mode, e.g. 7 returns mode unchanged.
        switch (n) {
            default: {
                return mode;
            }
            case 16: {
                return PorterDuff.Mode.ADD;
            }
            case 15: {
                return PorterDuff.Mode.SCREEN;
            }
            case 14: {
                return PorterDuff.Mode.MULTIPLY;
            }
            case 9: {
                return PorterDuff.Mode.SRC_ATOP;
            }
            case 5: {
                return PorterDuff.Mode.SRC_IN;
            }
            case 3: {
                return PorterDuff.Mode.SRC_OVER;
            }
        }
    }

    /**
     * Mutable padding record; the copy constructor gives each dispatch its own instance.
     */
    public static final class InitialPadding
    {
        public int bottom;
        public int end;
        public int start;
        public int top;

        public InitialPadding(final int start, final int top, final int end, final int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public InitialPadding(final InitialPadding initialPadding) {
            this.start = initialPadding.start;
            this.top = initialPadding.top;
            this.end = initialPadding.end;
            this.bottom = initialPadding.bottom;
        }
    }

    public interface OnApplyInsetsListener
    {
        WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat insets, final InitialPadding padding);
    }
}
