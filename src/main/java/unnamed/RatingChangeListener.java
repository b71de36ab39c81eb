/*
 * Hides the feedback screen's skip button once any positive rating is set and shows it again when
 * the rating returns to zero.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final FeedbackActivity activity;

    public RatingChangeListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        activity.skipButton.setVisibility(rating > 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
