/*
 * When run, scrolls the settings activity's scroll view to x 0 and the stored scrollY. As a
 * Runnable, it can be handed over to run later.
 */
package unnamed;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

public final class SettingsScrollRunnable implements Runnable {
    public final SettingsActivity activity;
    public final int scrollY;

    public SettingsScrollRunnable(SettingsActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.scrollY = i;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        int scrollY = this.scrollY;
        // The activity's scrollView must be non-null when this runs.
        activity.scrollView.scrollTo(0, scrollY);
    }
}
