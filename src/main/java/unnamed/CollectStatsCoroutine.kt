package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection

suspend fun CoroutineScope.collectStatsCoroutine(reporter: WebRtcStatsReporter, key: String, value: AudioLevelTrack, connection: PeerConnection, periodMillis: Long) {
    val mutex = reporter.mutex
    mutex.lock()
    try {
        // The entry is added under the reporter mutex; an existing key is replaced.
        reporter.tracksById.putAll(mapOf(key to value))
    } finally {
        mutex.unlock()
    }

    // The previous polling job is cancelled, so only one stats loop runs per reporter.
    reporter.cancelJob()

    reporter.job = launch {
        while (isActive) {
            // Each report is processed in a coroutine on the background dispatcher rather than on
            // the thread that delivered the stats.
            connection.getStats { report -> launch(Dispatchers.Default) { processReportCoroutine(reporter, report) } }
            // isActive is checked before each poll, so the loop ends once the job is cancelled.
            delay(periodMillis)
        }
    }
}

/** The same collector under the name RemotePeerConnectionImpl calls it by. */
@Suppress("FunctionName")
suspend fun CoroutineScope.CollectStatsCoroutine(reporter: WebRtcStatsReporter, key: String, value: AudioLevelTrack, connection: PeerConnection, periodMillis: Long) =
    collectStatsCoroutine(reporter, key, value, connection, periodMillis)
