/*
 * Routes gesture callbacks to callbacks held by a VideoFeedContainer. A double tap runs the
 * container's optional double-tap callback and consumes the event only when one is set. A
 * confirmed single tap returns whatever the container's single-tap callback returns.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zoho.showtime.viewer.remote.session.customView.VideoFeedContainer;

public final class VideoFeedGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoFeedContainer container;

    public VideoFeedGestureListener(VideoFeedContainer container) {
        this.container = container;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning false when no callback is set leaves the double tap unhandled by this
        // listener.
        if (this.container.getDoubleTapListener() == null) {
            return false;
        }
        Function0<Unit> doubleTapListener = this.container.getDoubleTapListener();
        // The getter is read a second time, so this checks the value that is actually invoked.
        Intrinsics.checkNotNull(doubleTapListener);
        doubleTapListener.invoke();
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The callback's Boolean result decides whether the tap counts as handled.
        return this.container.getSingleTapListener().invoke().booleanValue();
    }
}
