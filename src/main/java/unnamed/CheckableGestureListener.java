/*
 * Passes touch events to a GestureDetector only while the touched view reports checked; otherwise
 * it returns false so the view's normal touch handling runs.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableGestureListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast throws ClassCastException if the listener is set on a view that does not
        // implement Checkable.
        if (((Checkable) view).isChecked()) {
            return this.gestureDetector.onTouchEvent(motionEvent);
        }
        return false;
    }

    public CheckableGestureListener(GestureDetector gestureDetector2) {
        this.gestureDetector = gestureDetector2;
    }
}
