/*
 * Dispatches a publisher video state to onVideoStarted or onVideoStopped, and any other state does
 * nothing. In debug builds it first logs the state, tagged with the class name and identity hash.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

internal suspend fun ZConfPublisher.observeVideoState(videoState: ZConfPublisher.VideoState) {
    if (BuildConfig.DEBUG) {
        try {
            AppGlobals.analytics.logDebug(
                this::class.java.simpleName + ":" + System.identityHashCode(this),
                "videoState called with $videoState"
            )
        } catch (e: Exception) {
            // Debug logging failures are ignored
        }
    }
    when (videoState) {
        ZConfPublisher.VideoState.VIDEO_STARTED -> onVideoStarted()
        ZConfPublisher.VideoState.VIDEO_STOPPED -> onVideoStopped()
        else -> {}
    }
}
