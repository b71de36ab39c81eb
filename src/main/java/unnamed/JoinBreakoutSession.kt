package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.model.AudiencePresenterInfo
import com.zoho.showtime.viewer.model.TalkDetails
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity

suspend fun PresentationHomeActivity.joinBreakoutSession(
    audiencePresenterInfo: AudiencePresenterInfo,
    remoteSessionData: RemoteSessionData
) {
    // Debug-only logging; exceptions are swallowed so logging never interrupts the join. The
    // identity hash in the tag tells activity instances apart.
    if (BuildConfig.DEBUG) {
        try {
            val activity = this
            AppGlobals.analytics.logError(
                tag = "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                logMessage = "joinBreakoutSession() waiting for isConfExitedFlow to exit..",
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
                tag = "${activity::class.java.simpleName}:${System.identityHashCode(activity)}",
                logMessage = "joinBreakoutSession() process completed",
            )
        } catch (_: Exception) {
        }
    }
}
