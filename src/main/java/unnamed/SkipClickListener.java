package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;

/**
 * The rating screen's skip link (kind 3): leaves the screen without a rating, the way a sent rating
 * leaves it, and reports the skip.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SkipClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = (FeedbackActivity) this.target;
        Analytics.getInstance().trackEvent("Viewer-RatingSkipped", null);
        activity.dismissProgress();
        activity.exitIfSessionMissing();
    }
}
