/*
 * Drives a fling of the minimized view in PresentationFrameLayout one step per run. Each run
 * advances the layout's Scroller. While it is still scrolling and the new point lies inside
 * parentRect, the view is dragged there and the runnable posts itself again; otherwise the drop
 * zones are checked.
 */
package unnamed;

import android.widget.Scroller;

import com.zoho.showtime.viewer.view.PresentationFrameLayout;

public final class FlingRunnable implements Runnable {
    
    public final PresentationFrameLayout layout;
    
    public FlingRunnable(PresentationFrameLayout this$0) {
        this.layout = this$0;
    }
    
    @Override
    public final void run() {
        Scroller scroller = this.layout.scroller;
        boolean computeScrollOffset = scroller.computeScrollOffset();
        int currX = this.layout.scroller.getCurrX();
        int currY = this.layout.scroller.getCurrY();
        if (computeScrollOffset && this.layout.parentRect.contains(currX, currY)) {
            PresentationFrameLayout presentationFrameLayout = this.layout;
            presentationFrameLayout.dragMinimizedView(currX, currY);
            presentationFrameLayout.post(this);
            return;
        }
        this.layout.checkDropZones();
    }
}
