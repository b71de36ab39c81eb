/*
 * Touch listener that forwards touches landing outside a dialog's content view to the dialog as
 * outside events. The content bounds are the content view's position shifted by the rect's left
 * and top captured at construction. Touches inside are left unhandled, and for the rest a copy of
 * the event goes to Dialog.onTouchEvent, whose result is returned.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int rectLeft;
    public final int rectTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.rectLeft = rect.left;
        this.rectTop = rect.top;

        touchSlop =
                ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Example: rect at (20, 40) and content at (0, 10) sized 300x200 give bounds (20,
        // 50)-(320, 250); a touch at (10, 60) lies outside.
        RectF dialogBounds =
                new RectF(
                        rectLeft + content.getLeft(),
                        rectTop + content.getTop(),
                        rectLeft + content.getLeft() + content.getWidth(),
                        rectTop + content.getTop() + content.getHeight());

        if (dialogBounds.contains(event.getX(), event.getY())) {
            // We're in the dialog bounds; treat as internal event.
            return false;
        }

        // We're outside the dialog; generate an outside event and pass it to the dialog.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // On API 28 and up only ACTION_UP becomes ACTION_OUTSIDE; other actions keep their own.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28, send a DOWN event placed beyond the window touch slop.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16 the event lands at (-17, -17), one pixel past the slop on both
            // axes.
            int negativeCoord = -touchSlop - 1;
            outsideEvent.setLocation(negativeCoord, negativeCoord);
        }

        // Runs for every outside touch, whatever its action.
        v.performClick();
        return dialog.onTouchEvent(outsideEvent);
    }

}
