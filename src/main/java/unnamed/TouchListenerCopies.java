package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.showtime.viewer.view.custom.CustomTextInputEditText;

/**
 * The kind of TouchListener that nothing in the app constructs: a popup's touch (kind 0), whose
 * PopupStateHandler stands nowhere. Left out of the build (README).
 */
public final class TouchListenerCopies implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListenerCopies(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        boolean z = true;
        switch (type) {
            case 0: {
                PopupStateHandler handler = (PopupStateHandler) this.target;
                // 1 == MotionEvent.ACTION_UP
                if (motionEvent.getAction() == 1) {
                    if (handler.isShowing()) {
                        handler.showing = false;
                    }
                    handler.refreshState();
                    handler.refreshView();
                }
                return false;
            }

        }
        return false;
    }
}
