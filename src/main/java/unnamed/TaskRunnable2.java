/*
 * Runnable that does one of several actions chosen by caseIndex, using three untyped arguments.
 * The only action handled is case 2, which applies a dark-mode choice from the settings screen. It
 * maps the chosen option to a theme, and if that differs from the current theme it logs an
 * analytics event, stores the theme and restarts the activity.
 */
package unnamed;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Selects what run does and how first, second and third are cast. Only 2 is handled; any other
     * value makes run do nothing.
     */
    public final int caseIndex;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 2: {
                SettingsActivity activity = (SettingsActivity) first;
                SettingsActivity.DarkModeOption option = (SettingsActivity.DarkModeOption) second;
                ThemeAttrResolver.AppTheme currentTheme = (ThemeAttrResolver.AppTheme) third;
                Objects.requireNonNull(activity);
                // The mapping depends on the declaration order of DarkModeOption: ordinal 0
                // selects THEME_SYSTEM_DEFAULT, 1 selects THEME_DARK and 2 selects THEME_LIGHT,
                // and any other ordinal does nothing. Reordering that enum would change which
                // theme each choice picks.
                int ordinal = option.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ThemeAttrResolver.AppTheme theme = ThemeAttrResolver.AppTheme.THEME_LIGHT;
                            // Picking the theme already in use does nothing: choosing ordinal 2
                            // while currentTheme is THEME_LIGHT neither logs, saves nor restarts.
                            // With a different current theme, the matching analytics event is
                            // logged and the theme is stored through both ViewerSessionManager
                            // setters before restartActivity runs.
                            if (currentTheme != theme) {
                                Analytics.getInstance().trackEvent("VDarkModeSettings-Off", null);
                                ViewerSessionManager preferences = ViewerSessionManager.INSTANCE;
                                preferences.saveVmPermTheme(activity.getApplicationContext(), theme);
                                preferences.saveThemeId(activity.getApplicationContext(), theme);
                                activity.restartActivity(activity);
                            }
                        }
                    } else {
                        ThemeAttrResolver.AppTheme theme = ThemeAttrResolver.AppTheme.THEME_DARK;
                        if (currentTheme != theme) {
                            Analytics.getInstance().trackEvent("VDarkModeSettings-On", null);
                            ViewerSessionManager preferences = ViewerSessionManager.INSTANCE;
                            preferences.saveVmPermTheme(activity.getApplicationContext(), theme);
                            preferences.saveThemeId(activity.getApplicationContext(), theme);
                            activity.restartActivity(activity);
                        }
                    }
                } else {
                    ThemeAttrResolver.AppTheme theme = ThemeAttrResolver.AppTheme.THEME_SYSTEM_DEFAULT;
                    if (currentTheme != theme) {
                        Analytics.getInstance().trackEvent("VDarkModeSettings-SystemDefault", null);
                        ViewerSessionManager preferences = ViewerSessionManager.INSTANCE;
                        preferences.saveVmPermTheme(activity.getApplicationContext(), theme);
                        preferences.saveThemeId(activity.getApplicationContext(), theme);
                        activity.restartActivity(activity);
                    }
                }
                break;
            }

        }
    }

    /**
     * The arguments are stored uncast and run casts them according to caseIndex, so a wrong type
     * fails with ClassCastException only when run executes.
     */
    public TaskRunnable2(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
