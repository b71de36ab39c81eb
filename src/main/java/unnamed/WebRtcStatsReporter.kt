/*
 * Polls a PeerConnection for stats at a fixed interval and turns audio levels into two-decimal
 * values. These values are handed to AudioLevelTrack objects on the main thread. stopTrack removes
 * tracks and cancels polling once none remain. The mutex serializes tracksById between stopTrack
 * and collectAudioLevels.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.webrtc.PeerConnection
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

open class WebRtcStatsReporter(coroutineContext: CoroutineContext) {
    val scope = CoroutineScope(coroutineContext)
    val mutex = Mutex()
    var job: Job? = null

    val tracksById = mutableMapOf<String, AudioLevelTrack>()

    fun start(connection: PeerConnection, track: AudioLevelTrack, intervalMs: Long) {
        job = scope.launch {
            while (isActive) {
                // Each pass requests stats and then waits intervalMs. Cancellation is noticed at
                // the delay or the isActive check.
                connection.getStats(StatsReportCallback(this, this@WebRtcStatsReporter, track))
                delay(intervalMs)
            }
        }.also {
            // This runs on normal end, cancellation and failure alike, so the track shows 0
            // whenever polling stops.
            it.invokeOnCompletion {
                scope.launch(Dispatchers.Main) { track.updateLevel(0f) }
            }
        }
    }

    fun stopTrack(trackId: String) {
        scope.launch {
            mutex.withLock {
                tracksById[trackId]?.also { track ->
                    tracksById.remove(trackId)
                    withContext(Dispatchers.Main) { track.updateLevel(0f) }
                }
                // This is checked even for an unknown trackId, so stopping any id while the map is
                // empty also cancels polling.
                if (tracksById.isEmpty()) {
                    cancelJob()
                }
            }
        }
    }

    fun cancelJob() {
        job?.cancel()
    }

    // Rounds the audio level to two decimal places
    fun roundAudioLevel(value: Double): Float {
        // Going through toString keeps the double's shortest decimal form rather than its binary
        // expansion. HALF_DOWN sends an exact tie down, so 0.125 gives 0.12 and 0.126 gives 0.13.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_DOWN).toFloat()
    }

    /**
     * Audio stats carry "kind": "audio" and an "audioLevel" value.
     */
    fun isAudioStats(stats: RTCStats) = stats.members["kind"] == "audio" &&
            stats.members["audioLevel"] != null

    suspend fun collectAudioLevels(report: RTCStatsReport?) {
        if (report == null) return
        val states = report.statsMap ?: return
        states
            .filter { it.key.contains("RTCMediaStreamTrack") }
            .forEach {
                if (isAudioStats(it.value)) {
                    // The lock is held across the switch to Main, so stopTrack cannot remove or
                    // zero a track halfway through its update.
                    mutex.withLock {
                        val id = it.value.members["trackIdentifier"]
                        val audioTrack = tracksById[id]
                        if (audioTrack != null) {
                            val level = roundAudioLevel((it.value.members["audioLevel"] as Double))
                            withContext(Dispatchers.Main) {
                                audioTrack.updateLevel(level)
                            }
                        }
                    }
                }
            }
    }

    suspend fun updateAudioLevel(report: RTCStatsReport?, localAudioTrack: AudioLevelTrack) {
        if (report == null) return
        val states = report.statsMap ?: return
        // RTCAudioSource entries also count here, and tracksById is not consulted.
        val report1 = states.keys.filter {
            it.contains("RTCMediaStreamTrack") || it.contains("RTCAudioSource")
        }
        report1.forEach {
            val value = states[it]
            if (value != null && isAudioStats(value)) {
                val currentLevel = roundAudioLevel((value.members["audioLevel"] as Double))
                withContext(Dispatchers.Main) {
                    localAudioTrack.updateLevel(currentLevel)
                }
                // Only the first audio entry in the map's iteration order is applied.
                return
            }
        }
    }
}
