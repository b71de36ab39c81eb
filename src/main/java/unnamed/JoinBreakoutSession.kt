package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity
import com.zoho.showtime.viewer.remote.session.ConfExitCollector
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

suspend fun PresentationHomeActivity.joinBreakoutSession(
    audiencePresenterInfo: AudiencePresenterInfo,
    remoteSessionData: RemoteSessionData?
) {
    // Debug-only logging; exceptions are swallowed so logging never interrupts the join. The
    // identity hash in the tag tells activity instances apart.
    if (BuildConfig.DEBUG) {
        try {
            val activity = this
            AppGlobals.analytics.logError(
                "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                "joinBreakoutSession() waiting for isConfExitedFlow to exit..",
            )
        } catch (_: Exception) {
        }
    }

    // Ends the current session first, before the breakout's details are saved and the join is
    // handled.
    onSessionEnded()

    ViewerSessionManager.INSTANCE.saveTalkConnectionDetails(AppGlobals.appContext, audiencePresenterInfo)
    TalkDetails.saveAudiencePresenterInfo(audiencePresenterInfo)
    onBreakoutSessionJoined(audiencePresenterInfo, remoteSessionData)

    if (BuildConfig.DEBUG) {
        try {
            val activity = this
            AppGlobals.analytics.logError(
                "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                "joinBreakoutSession() process completed",
            )
        } catch (_: Exception) {
        }
    }
}

/** Waits until the remote session's conference has finished; a session without one has nothing to wait for. */
private suspend fun PresentationHomeActivity.onSessionEnded() {
    if (this is RemotePresentationHomeActivity) {
        confSessionRepository.confFinished.asFlow().first(ConfExitCollector(this))
    }
}

/**
 * Opens the presentation screen of the breakout room's talk in place of this one (openBreakoutSession: this
 * screen finishes), with the mic and camera state carried over.
 */
private fun PresentationHomeActivity.onBreakoutSessionJoined(audiencePresenterInfo: AudiencePresenterInfo, remoteSessionData: RemoteSessionData?) {
    startBreakoutSession(audiencePresenterInfo, remoteSessionData)
}
