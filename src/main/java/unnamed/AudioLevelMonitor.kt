package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport

/**
 * Reads the audio levels of one WebRTC connection: a member's tracks (start, from the stats
 * reporter) or, for the audio bridge, the local microphone's level every interval while the volume
 * bars are shown.
 */
class AudioLevelMonitor(coroutineContext: CoroutineContext) : WebRtcStatsReporter(coroutineContext) {

    suspend fun pollAudioLevels(
        connection: PeerConnection,
        interval: Long,
        showVolumeBars: Boolean,
        listener: AudioBridgeLevelListener,
        updateBadge: Boolean,
    ) {
        while (currentCoroutineContext().isActive) {
            if (showVolumeBars) {
                val report = suspendCoroutine<RTCStatsReport?> { cont -> connection.getStats { cont.resume(it) } }
                updateAudioLevel(report, listener)
            }
            delay(interval)
        }
    }

    /** The polling ended: the listener's level falls back to silence. */
    fun onAudioLevelsStopped(showVolumeBars: Boolean, updateBadge: Boolean, listener: AudioBridgeLevelListener) {
        DebugLogger.log(this) { "onAudioLevelsStopped :: showVolumeBars=$showVolumeBars, updateBadge=$updateBadge" }
        scope.launch(Dispatchers.Main) { listener.updateLevel(0f) }
    }
}
