/*
 * WebView that still processes touches and clicks but reports them as unhandled by returning
 * false, so the event can go on to views that receive unconsumed events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TransparentWebView extends WebView {
    public TransparentWebView(Context context) {
        super(context, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
