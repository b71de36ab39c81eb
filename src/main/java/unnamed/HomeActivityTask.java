/*
 * Runs one of two UI actions on a PresentationHomeActivity, chosen by the task type fixed at
 * construction, so one class can be posted for either job.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import android.view.View;

public final class HomeActivityTask implements Runnable {



    public final PresentationHomeActivity activity;

    public HomeActivityTask(PresentationHomeActivity activity, int taskType) {
        this.taskType = taskType;

        this.activity = activity;

    }

    @Override
    public final void run() {

        // taskType 0 clears the status text and sets its visibility. Any other value refreshes
        // the polls tab, only when it exists and is resumed.
        switch (this.taskType) {
            case 0:
                PresentationHomeActivity activity = this.activity;
                PresentationHomeActivity.Companion companion = PresentationHomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The text is cleared as well as the view hidden, so no old status shows if the
                // view is made visible again.
                activity.getBinding().pexStatusText.setText((CharSequence) null);
                activity.getBinding().pexStatusText.setVisibility(View.GONE);
                break;
            default:
                // The controller may be null. The refresh only runs while it is resumed; in every
                // other case the task does nothing.
                PollsFragment playbackController = this.activity.getTalkPresenterController();

                if (playbackController != null) {
                    if (playbackController.isResumed()) {

                        playbackController.refresh();
                        break;
                    } else {
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Fixed at construction; only 0 selects the status-text branch.
     */
    public final int taskType;
}
