/*
 * Gesture listener for a DoubleTapZoomLayout: double taps toggle between doubling the zoom and
 * resetting it to 1, reporting each change to the layout's optional zoomListener, and confirmed
 * single taps go to the layout's single-tap listener.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.otaliastudios.zoom.ZoomEngine;
import kotlin.jvm.functions.Function1;

import com.zoho.showtime.viewer.view.custom.DoubleTapZoomLayout;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
      public final DoubleTapZoomLayout layout;

      @Override
      public final boolean onDoubleTap(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            DoubleTapZoomLayout layout = this.layout;
            // Returning false leaves the double tap unconsumed while zooming is disabled.
            if (!layout.zoomEnabled) {
                  return false;
            }
            // Zoom in by a factor of two while within range, otherwise reset to the base zoom.
            if (!(layout.getEngine().getZoom() >= 2.5F) && !(this.layout.getEngine().getZoom() < 1.0F)) {
                  Function1 zoomListener = this.layout.zoomListener;
                  if (zoomListener != null) {
                        zoomListener.invoke(Boolean.TRUE);
                  }
                  // Example: at zoom 1.5 this animates to 3.0; the next double tap sees 3.0 ≥ 2.5
                  // and resets to 1. The listener hears true before the zoom starts, but false
                  // only after the reset is issued.
                  ZoomEngine zoomHelper = this.layout.getEngine();
                  zoomHelper.zoomTo(zoomHelper.getZoom() * 2.0F, true);
            } else {
                  ZoomEngine zoomHelper = this.layout.getEngine();
                  zoomHelper.zoomTo(1.0F, true);
                  Function1 zoomListener = this.layout.zoomListener;
                  if (zoomListener != null) {
                        zoomListener.invoke(Boolean.FALSE);
                  }
            }
            return true;
      }

      public DoubleTapListener(DoubleTapZoomLayout layout) {
            super();
            this.layout = layout;
      }

      @Override
      public final boolean onSingleTapConfirmed(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // The single-tap listener's return value decides whether the event counts as handled.
            return layout.getSingleTapListener().invoke();
      }
}
