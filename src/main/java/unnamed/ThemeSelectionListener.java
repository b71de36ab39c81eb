/*
 * Handles a choice in a two-item theme dialog: item 0 maps to dark mode ON, item 1 to OFF, and any
 * other index throws IllegalStateException. Unless the activity is editing, it schedules a
 * TaskRunnable2 with the chosen mode and theme on the main handler to run 300 ms later. The dialog
 * is then dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

public final class ThemeSelectionListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;
    public final ThemeAttrResolver.AppTheme themeOption;

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final SettingsActivity activity = this.activity;
        final ThemeAttrResolver.AppTheme themeOption = this.themeOption;
        DebugFlags.log("SettingsActivity", "onThemeSelectionClicked() selectedItem: " + n);
        SettingsActivity.DarkModeOption darkModeOption = null;
        if (n != 0) {
            if (n != 1) {
                // The exception is thrown before dismiss is reached, so an unknown index leaves
                // the dialog open.
                throw new IllegalStateException("Selected item " + n + " is not defined");
            }
            darkModeOption = SettingsActivity.DarkModeOption.OFF;
        }
        else {
            darkModeOption = SettingsActivity.DarkModeOption.ON;
        }

        if (!activity.isEditing) {
            activity.mainHandler.postDelayed(new TaskRunnable2(activity, darkModeOption, themeOption, 2), 300L);
        }
        dialogInterface.dismiss();
    }

    public ThemeSelectionListener(final SettingsActivity activity, final ThemeAttrResolver.AppTheme themeOption) {
        this.activity = activity;
        this.themeOption = themeOption;
    }
}
