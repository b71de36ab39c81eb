/*
 * Runs one of three deferred actions on target, chosen by taskType. Code 10 starts analytics for a
 * session screen, code 11 refreshes a settings screen, and any other code counts down a latch.
 * Each branch casts target to its own type, so a mismatched pair throws ClassCastException.
 */
package unnamed

import com.zoho.showtime.viewer.activity.engage.FeedbackActivity
import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity
import com.zoho.showtime.viewer.util.api.OAuthLoginUtil
import java.util.concurrent.CountDownLatch

class DispatchRunnable3(
    val target: Any,
    val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            10 -> {
                val feedbackActivity = target as SessionBaseActivity
                DebugFlags.logDebug(
                    "FeedbackActivity",
                    "zAnalyticsRunnable run :: windowHasFocus = " + feedbackActivity.hasWindowFocus
                )
                // Analytics starts only when the user is logged in and the window has focus;
                // otherwise the run does nothing.
                if (OAuthLoginUtil.instance.isLoggedIn() && feedbackActivity.hasWindowFocus) {
                    Analytics.getInstance().onStart()
                }
            }

            11 -> {
                val settingsActivity = target as SettingsActivity
                // A paused settings screen is left untouched.
                if (!settingsActivity.isPaused) {
                    settingsActivity.refreshProfile()
                    settingsActivity.invalidateOptionsMenu()
                    settingsActivity.exitEditMode()
                }
            }

            else -> (target as CountDownLatch).countDown()
        }
    }
}
