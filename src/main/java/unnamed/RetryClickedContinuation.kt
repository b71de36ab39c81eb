/*
 * Handles a retry tap on the remote presentation screen. When ViewerSessionManager reports the
 * network available, it clears the view model's isSignalingErrorNeedAlternate flag and calls
 * retryConnection; otherwise it shows the offline toast.
 */
package unnamed

import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity

internal suspend fun RemotePresentationHomeActivity.onZConfRetryClicked() {
        if (LogConfig.enabled) {
            try {
                AppGlobals.analytics.info(
                    "RemotePresentationHomeActivity:${System.identityHashCode(this)}",
                    "onZConfRetryClicked() called"
                )
            } catch (e: Exception) {
            }
        }
        if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
            viewModel.isSignalingErrorNeedAlternate.value = false
            retryConnection()
        } else ToastUtils.makeText(this, R.string.opentok_internet_offline, 0).show()
    }
