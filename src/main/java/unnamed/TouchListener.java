/*
 * Touch listener for a focused CustomTextInputEditText inside a scrolling parent. While the text
 * field has focus, it asks the parent not to intercept touches. A scroll action lifts that request
 * again and is reported as handled, and every other event returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.showtime.viewer.view.custom.CustomTextInputEditText;

/**
 * type selects the behaviour: 0 (a popup's touch) stands in TouchListenerCopies, and any other
 * value means a CustomTextInputEditText.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        boolean z = true;
        // The switch has only a default branch, so every type value, 0 included, takes this path.
        // target must be a CustomTextInputEditText or the cast throws.
        switch (type) {
            default: {
                View editText = (CustomTextInputEditText) this.target;
                if (editText.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // 8 == MotionEvent.ACTION_SCROLL
                    if ((motionEvent.getAction() & 255) == 8) {
                        // A scroll action gets the parent's interception back and returns true.
                        // Other actions keep the request and fall through to false.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return z;
                    }
                }
                return false;
            }
        }
    }
}
