/*
 * One click listener shared by nine icon views on the settings screen. A click first clears the
 * image of every icon, then puts the done drawable on the icon whose view id matches the clicked
 * view. It saves that icon's number as the color scheme through ViewerSessionManager and finally
 * restarts the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

import java.util.Objects;

public final class QualityClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * Each field's number is the value saved for it, whatever its position: icon3 is listed first
     * and saves 3.
     */
    public final ImageView icon3;
    public final ImageView icon2;
    public final ImageView icon1;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        ImageView icon3 = this.icon3;
        ImageView icon2 = this.icon2;
        ImageView icon1 = this.icon1;
        ImageView icon4 = this.icon4;
        ImageView icon5 = this.icon5;
        ImageView icon6 = this.icon6;
        ImageView icon7 = this.icon7;
        ImageView icon8 = this.icon8;
        ImageView icon9 = this.icon9;
        // Fails with NullPointerException before any icon is changed if no activity was given.
        Objects.requireNonNull(activity);
        // Resource id 0 clears each icon first, so at most one icon shows the mark after the
        // click.
        icon3.setImageResource(0);
        icon2.setImageResource(0);
        icon1.setImageResource(0);
        icon4.setImageResource(0);
        icon5.setImageResource(0);
        icon6.setImageResource(0);
        icon7.setImageResource(0);
        icon8.setImageResource(0);
        icon9.setImageResource(0);
        // Ids are compared in field order, so if two icons share an id, the earlier one in this
        // chain wins. For example, clicking icon5's view saves 5.
        if (view.getId() == icon3.getId()) {
            icon3.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(3);
        } else if (view.getId() == icon2.getId()) {
            icon2.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(2);
        } else if (view.getId() == icon1.getId()) {
            icon1.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(1);
        } else if (view.getId() == icon4.getId()) {
            icon4.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(4);
        } else if (view.getId() == icon5.getId()) {
            icon5.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(5);
        } else if (view.getId() == icon6.getId()) {
            icon6.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(6);
        } else if (view.getId() == icon7.getId()) {
            icon7.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(7);
        } else if (view.getId() == icon8.getId()) {
            icon8.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(8);
        } else if (view.getId() == icon9.getId()) {
            icon9.setImageResource(R.drawable.ic_done_white);
            ViewerSessionManager.INSTANCE.saveColorScheme(9);
        }

        // Runs even when the clicked view matches no icon; in that case every icon is cleared and
        // no scheme is saved.
        activity.restartActivity(activity);

    }

    /**
     * Arguments map to fields by position in the order icon3, icon2, icon1, then icon4 to icon9.
     * Swapping two arguments swaps the schemes their views save.
     */
    public QualityClickListener(SettingsActivity activity, ImageView icon3, ImageView icon2, ImageView icon1, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9) {
        this.activity = activity;
        this.icon3 = icon3;
        this.icon2 = icon2;
        this.icon1 = icon1;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
    }
}
