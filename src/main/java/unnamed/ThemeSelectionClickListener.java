/*
 * Click handler for the theme choice dialog in settings. It maps the clicked index to a dark-mode
 * option and posts a delayed task that carries the option and the theme callback, unless the
 * activity is editing. It then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

import java.util.Objects;

public final class ThemeSelectionClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final ThemeAttrResolver.AppTheme themeCallback;

    public ThemeSelectionClickListener(SettingsActivity settingsActivity, ThemeAttrResolver.AppTheme appTheme) {
        this.activity = settingsActivity;
        this.themeCallback = appTheme;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity.DarkModeOption darkModeOption;
        Objects.requireNonNull(this.activity);
        DebugFlags.log("SettingsActivity", "onThemeSelectionClicked() selectedItem: " + i);
        // The index order must match the dialog's item list. An index outside 0 to 2 throws, so
        // dismiss below is never reached.
        switch (i) {
            case 0:
                darkModeOption = SettingsActivity.DarkModeOption.SYSTEM_DEFAULT;
                break;
            case 1:
                darkModeOption = SettingsActivity.DarkModeOption.ON;
                break;
            case 2:
                darkModeOption = SettingsActivity.DarkModeOption.OFF;
                break;
            default:
                throw new IllegalStateException("Selected item " + i + " is not defined");
        }
        // While editing, the click is logged and the dialog closes, but no option is applied.
        if (!this.activity.isEditing) {
            // The 300 ms delay means the task runs after dismiss below has already been called.
            this.activity.mainHandler.postDelayed(new TaskRunnable2(this.activity, darkModeOption, this.themeCallback, 2), 300L);
        }
        dialogInterface.dismiss();
    }
}
