/*
 * Runnable that asks the presented slides view to update its current-slide gravity;
 * SelectSlideTask posts it to the slide list after choosing a selection.
 */
package unnamed;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;

public final class SlideRefreshTask implements Runnable {
    public final PresentedSlidesView view;

    public SlideRefreshTask(PresentedSlidesView view) {
        super();
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.updateCurrentSlideGravity();
    }
}
