/*
 * Runs one of two scroll actions on a VideoFeedGridView, chosen by the int given at construction.
 * Mode 0 calls scrollToMaterialView2. Any other mode moves the view pager to page 0 if it is
 * elsewhere and resets scrollAttempts. If the pager is already on page 0, that mode counts another
 * attempt and calls scrollToMaterialViewOnPost2 again.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.presentation.view.HomeView;
import com.zoho.showtime.viewer.modules.home.presentation.view.videoFeed.VideoFeedGridView;

public final class VideoFeedScrollRunnable implements Runnable {
    
    public final int storedInt_;
    
    public final VideoFeedGridView videoFeedGridView_;
    
    @Override
    public final void run() {
        switch (this.storedInt_) {
            case 0:
                VideoFeedGridView it = this.videoFeedGridView_;
                HomeView.Companion companion = HomeView.Companion;
                Intrinsics.checkNotNullParameter(it, "$it");
                it.scrollToMaterialView2();
                return;
            default:
                VideoFeedGridView this$0 = this.videoFeedGridView_;
                int i = VideoFeedGridView.INITIAL_SCROLL_ATTEMPTS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A pager away from page 0 is moved there at once, and the attempt count returns
                // to 0 for the next sequence. The debug log records how many tries it took.
                if (this$0.viewPager.getCurrentItem() != 0) {
                    if (DebugFlags.enabled) {
                        try {
                            Analytics analsytics = AppGlobals.analytics;
                            if (analsytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analsytics.logError("VideoFeedGridView:" + System.identityHashCode(this$0), "scrollToMaterialViewOnPost() try success at " + this$0.scrollAttempts);
                        } catch (Exception unused) {
                        }
                    }
                    this$0.viewPager.setCurrentItem(0);
                    this$0.scrollAttempts = 0;
                    return;
                }
                // On page 0, the attempt is counted and logged before the retry. The logging catch
                // swallows any Exception, including a missing analytics instance, so logging never
                // blocks the retry.
                this$0.scrollAttempts++;
                if (DebugFlags.enabled) {
                    try {
                        Analytics analsytics2 = AppGlobals.analytics;
                        if (analsytics2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analsytics2.logError("VideoFeedGridView:" + System.identityHashCode(this$0), "scrollToMaterialViewOnPost() trying again at " + this$0.scrollAttempts);
                    } catch (Exception unused2) {
                    }
                }
                this$0.scrollToMaterialViewOnPost2();
        }
    }
    
    public VideoFeedScrollRunnable(VideoFeedGridView view, int i) {
        this.storedInt_ = i;
        this.videoFeedGridView_ = view;
    }
}
