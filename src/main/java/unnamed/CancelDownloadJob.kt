/*
 * Coroutine job that cancels the handout download for its stored id and ignores the scope
 * argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CancelDownloadJob(private val downloadId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HandoutDownloadManager.cancelDownload(downloadId)
    }
}
