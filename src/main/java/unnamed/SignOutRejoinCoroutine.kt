/*
 * Signs out from the session-details screen and branches on the Boolean outcome, either closing
 * the screen with a rejoin flag or showing an error snackbar. Analytics events fire only when
 * allowAnalytics is true.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.material.snackbar.Snackbar
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.sessionDetail.SessionDetailsActivity
import unnamed.AppGlobals as ViewerGlobals

/**
 * Signs out and, on success, closes the screen with a result asking the caller to rejoin the session.
 */
suspend fun SessionDetailsActivity.signOutAndRejoin(allowAnalytics: Boolean) {
    showMessageResource(R.string.logout_msg)
    // zaid must be non-null, and the call suspends until sign-out reports success or failure.
    if (ClientPortalAuth.signOut(zaid!!)) {
        if (allowAnalytics) {
            ViewerGlobals.analytics.trackEvent("SwitchAccount-SignoutSuccess")
        }
        // The result code is CANCELED even on success, and the rejoin request travels only as the
        // extra.
        setResult(Activity.RESULT_CANCELED, Intent().apply {
            putExtra("should rejoin session", true)
        })
        closeActivity()
    } else {
        if (allowAnalytics) {
            ViewerGlobals.analytics.trackEvent("SwitchAccount-SignoutFailed")
        }
        Snackbar.make(binding.rootLayout, R.string.general_error, Snackbar.LENGTH_SHORT).show()
        // Progress is dismissed only here, because the success path closes the screen instead.
        dismissProgress()
    }
}
