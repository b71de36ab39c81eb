/*
 * Cancels one handout download from a notification: it logs an analytics event, waits for
 * HandoutDownloadManager to cancel the download with the given id, and then stops the owning
 * service.
 */
package unnamed
import unnamed.DebugFlags as Logging

import com.zoho.showtime.viewer.download.DownloadCancelService

class CancelDownloadTask(private val downloadId: String, private val service: DownloadCancelService) {

    suspend fun run() {
        AppGlobals.analytics.trackEvent("Handouts-DownloadCancelledFromNotification")
        HandoutDownloadManager.cancelDownload(downloadId)
        logDebug(service) { "cancelDownload finished, stopping service" }
        // The stop comes after the suspend cancel returns, so the service stays alive until
        // cancellation has finished.
        service.stopSelf()
    }
}

// Debug-only logging; any failure while logging is ignored.
private inline fun logDebug(owner: Any, message: () -> String) {
    if (Logging.isEnabled) {
        try {
            AppGlobals.analytics.log(
                owner.javaClass.simpleName + ":" + System.identityHashCode(owner),
                message()
            )
        } catch (e: Exception) {
        }
    }
}
