/*
 * One touch listener serves three uses, chosen by mode. Mode 0 forwards to a gesture detector and,
 * in landscape, schedules auto-hide on a presentation view. Mode 1 turns a text view's end
 * drawable into a click target. Mode 2 or any other value reports zoom state and forwards to a
 * gesture detector on a zoom layout. The target and data are cast according to mode, so the caller
 * must pass the matching view and object for each mode.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.PresentationView;
import com.zoho.showtime.viewer.view.custom.DoubleTapZoomLayout;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final View target;
    public final Object data;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        boolean result = false;
        switch (mode) {
            // The detector sees every event. The auto-hide scheduling only changes while
            // orientation is landscape.
            case 0: {
                PresentationView presentationView = (PresentationView) this.target;
                GestureDetector detector = (GestureDetector) this.data;
                if (presentationView.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int action = event.getAction();
                    // A press passes true, a release passes false, and other actions do neither.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_UP) {
                            PresentationView.scheduleAutoHide(presentationView, false);
                        }
                    } else {
                        PresentationView.scheduleAutoHide(presentationView, true);
                    }
                }
                // The detector's answer is returned whether or not the auto-hide branch ran.
                result = detector.onTouchEvent(event);
                return result;
            }
            case 1: {
                TextView textView = (TextView) this.target;
                View.OnClickListener clickListener = (View.OnClickListener) this.data;
                Intrinsics.checkNotNullParameter(textView, "$this_setRightDrawableClickListener");
                Intrinsics.checkNotNullParameter(clickListener, "$listener");
                // Only the press is tested. A hit calls the listener and returns true, consuming
                // the press; a miss or any other action returns false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of the relative compound drawables is the end drawable; with no end
                    // drawable the touch is not consumed.
                    Drawable rightDrawable = textView.getCompoundDrawablesRelative()[2];
                    if (rightDrawable != null) {
                        Rect bounds = rightDrawable.getBounds();
                        Intrinsics.checkNotNullExpressionValue(bounds, "rightDrawable.bounds");
                        int iconLeft, iconRight;
                        // Layout direction 0 is left-to-right, where the icon sits at the right
                        // edge: width 300, bounds.right 48 and padding 8 give a hit span of 236 to
                        // 300. In right-to-left the span starts at the left padding, so padding 12
                        // gives 12 to 60.
                        if (textView.getLayoutDirection() == 0) {
                            iconRight = view.getWidth();
                            iconLeft = iconRight - bounds.right - textView.getCompoundDrawablePadding() * 2;
                        } else {
                            iconLeft = textView.getPaddingLeft();
                            iconRight = textView.getPaddingLeft() + bounds.right;
                        }
                        int height = view.getHeight();
                        int x = MathUtils.round(event.getX());
                        boolean inHorizontalRange = iconLeft <= x && x <= iconRight;
                        if (inHorizontalRange) {
                            int y = MathUtils.round(event.getY());
                            // The vertical range is the whole view height, so a rounded y anywhere
                            // inside the view counts once x falls in the span.
                            if (y >= 0 && y <= height) {
                                clickListener.onClick(view);
                                result = true;
                            }
                        }
                    }
                }
                return result;
            }
            case 2:
            default: {
                DoubleTapZoomLayout zoomLayout = (DoubleTapZoomLayout) this.target;
                GestureDetector detector = (GestureDetector) this.data;
                int defaultMode = DoubleTapZoomLayout.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(zoomLayout, "this$0");
                Intrinsics.checkNotNullParameter(detector, "$gestureDetector");
                // The listener gets false when zoom is at most 1.0 or exactly 1.0000001f, and true
                // otherwise.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    kotlin.jvm.functions.Function1 zoomListener = zoomLayout.zoomListener;
                    if (zoomListener != null) {
                        boolean atDefaultZoom = zoomLayout.getZoom() <= 1.0f || zoomLayout.getZoom() == 1.0000001f;
                        zoomListener.invoke(!atDefaultZoom);
                    }
                }
                // performClick runs only when the detector does not handle the event, and its
                // result then becomes the return value.
                result = detector.onTouchEvent(event) || zoomLayout.performClick();
                return result;
            }
        }
    }

    public ViewTouchListener(View view, Object obj, int i) {
        this.mode = i;
        this.target = view;
        this.data = obj;
    }
}
