/*
 * Runs one of two jobs for a SessionBaseActivity, chosen by taskType. Type 0 compares the
 * activity's stored app theme and system color scheme with the current values from
 * ViewerSessionManager. If either differs, it records the new values and restarts the activity
 * with its own intent and no transition animations. Any other type shows the crash consent popup
 * for the activity.
 */
package unnamed;

import android.content.Intent;

public final class ActivityRecreateTask implements Runnable {
    /**
     * Selects the branch in run: 0 is the theme check, and every other value shows the consent
     * popup.
     */
    public final int taskType;
    public final SessionBaseActivity activity;

    public ActivityRecreateTask(SessionBaseActivity sessionBaseActivity, int i) {
        this.taskType = i;
        this.activity = sessionBaseActivity;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                SessionBaseActivity sessionBaseActivity = this.activity;
                // Nothing happens unless the activity set needsThemeInit; the flag is only read
                // here, never cleared.
                if (sessionBaseActivity.needsThemeInit) {
                    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
                    int currentTheme = viewerSessionManager.getResolvedTheme(sessionBaseActivity);
                    int systemTheme = viewerSessionManager.getColorScheme();
                    // Example: a stored appTheme of 1 against a resolved 2 restarts the activity
                    // even when systemTheme is unchanged. When both pairs match, the task returns
                    // without a restart.
                    if (sessionBaseActivity.appTheme != currentTheme || sessionBaseActivity.systemTheme != systemTheme) {
                        DebugFlags.e(sessionBaseActivity.tag,
                                StringBuilderFactory.create("appTheme :: ").append(ThemeAttrResolver.AppTheme.fromValue(sessionBaseActivity.appTheme))
                                .append(", currentTheme :: ").append(ThemeAttrResolver.AppTheme.fromValue(currentTheme)).toString());
                        // The new values are stored first, so a second run of this task on the
                        // same instance finds them equal and does not restart again.
                        sessionBaseActivity.appTheme = currentTheme;
                        sessionBaseActivity.systemTheme = systemTheme;
                        Intent intent = sessionBaseActivity.getIntent();
                        // Together with both overridePendingTransition(0, 0) calls it suppresses
                        // transition animations, so the restart shows no visible animation. The
                        // same intent is reused, keeping its extras.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        sessionBaseActivity.finish();
                        sessionBaseActivity.overridePendingTransition(0, 0);
                        sessionBaseActivity.startActivity(intent);
                        sessionBaseActivity.overridePendingTransition(0, 0);
                        return;
                    }
                    return;
                }
                return;
            default:
                CrashConsentPopup.showConsentPopup(CrashConsentPopup.INSTANCE, this.activity);
                return;
        }
    }
}
