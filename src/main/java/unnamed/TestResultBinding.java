/*
 * Abstract data-binding class that holds direct references to the views of one layout: a
 * RecyclerView, several TextViews, an ImageView, a MaterialCardView, a ScorePercentageView, a
 * NestedScrollView and a Toolbar. The constructor copies each view argument once into the final
 * field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zoho.showtime.viewer.modules.home.presentation.view.test.result.ScorePercentageView;

public abstract class TestResultBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Views are matched to fields by position, so swapping two TextView arguments would silently
     * swap their fields, since they share a type.
     */
    public TestResultBinding(Object obj, View view, RecyclerView recyclerView, TextView titleText, TextView subtitleText, ImageView iconImage, TextView timeText, TextView scoreText, TextView labelText, MaterialCardView cardView, TextView detailText, ScorePercentageView scorePercentageView, NestedScrollView scrollView, TextView footerText, TextView hintText, TextView statusText, Toolbar toolbar, TextView messageText) {
        // The 0 is ViewDataBinding's local field count, so no observable fields are registered for
        // change tracking.
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.labelText = labelText;
        this.cardView = cardView;
        this.detailText = detailText;
        this.scorePercentageView = scorePercentageView;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView timeText;
    public final TextView scoreText;
    public final TextView labelText;
    public final MaterialCardView cardView;
    public final TextView detailText;
    public final ScorePercentageView scorePercentageView;
    public final NestedScrollView scrollView;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView statusText;
    public final Toolbar toolbar;
    public final TextView messageText;
    public static final int NO_ID = 0;
}
