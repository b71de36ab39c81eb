/*
 * Deferred task that runs only while the slide adapter has no selection. It then selects the first
 * slide whose id equals slideId and, if one matched, passes that index to the slide list. Finally
 * it posts a SlideRefreshTask to the list.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.PresentedSlidesView;
import com.zoho.showtime.viewer.modules.home.presentation.view.presentation.thumbnailList.SlideData;

import java.util.Iterator;
import java.util.List;

public final class SelectSlideTask implements Runnable {
    public final PresentedSlidesView view;
    public final List<SlideData> slides;
    public final String slideId;

    public SelectSlideTask(PresentedSlidesView view, List<? extends SlideData> slides, String slideId) {
        super();
        this.view = view;
        this.slides = (List<SlideData>) slides;
        this.slideId = slideId;
    }

    @Override
    public final void run() {
        // A selectedIndex of -1 means nothing is selected; if a selection already exists, nothing
        // is changed and no refresh is posted.
        if (this.view.adapter.selectedIndex == -1) {
            int index = 0;
            Iterator<SlideData> iterator = this.slides.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // No slide matched, so -1 goes to the adapter and the call on the slide list
                    // is skipped.
                    index = -1;
                    break;
                }
                // Ids are compared null-safely and the first match wins: with ids a, b, b and
                // slideId b, the index is 1.
                if (Intrinsics.areEqual(iterator.next().getSlideId(), this.slideId)) {
                    break;
                }
                index++;
            }
            this.view.adapter.selectIndex(index);
            if (index != -1) {
                this.view.binding.slideList.k0(index);
            }

            // Posted rather than called directly, so updateCurrentSlideGravity runs on a later
            // turn of the list's message queue.
            this.view.binding.slideList.post(new SlideRefreshTask(this.view));
        }

    }
}
