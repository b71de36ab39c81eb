/*
 * Passes every touch event on a view to the GestureDetector given at construction. It always
 * returns false, so the event is not consumed and the view's own touch handling still runs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    
    public final /* synthetic */ GestureDetector $gestureDetector;
    
    public GestureTouchListener(GestureDetector gestureDetector) {
        this.$gestureDetector = gestureDetector;
    }
    
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector $gestureDetector2 = this.$gestureDetector;
        Intrinsics.checkNotNullParameter($gestureDetector2, "$gestureDetector");
        $gestureDetector2.onTouchEvent(motionEvent);
        return false;
    }
}
