/*
 * Reads audio levels out of one WebRTC stats report and hands them to the sink on the main thread:
 * the sending side's level goes to setAudioLevel, the receiving side's to onAudioLevelRead. Each
 * side runs only when its flag is set, and isAudioStats and roundAudioLevel are called in the
 * listener's scope.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.webrtc.RTCStatsReport

internal class AudioLevelReporter(
	private val hasSender: Boolean,
	private val listener: WebRtcStatsReporter,
	private val statsReport: RTCStatsReport?,
	private val statsSink: StatsCollector,
	private val hasReceiver: Boolean
) {
	suspend fun run() {
		if (hasSender) {
			listener.run {
				statsReport?.statsMap?.run {
					for (key in keys) {
						// A sender track key or an audio source key both count for the sending
						// side.
						if (key.contains("RTCMediaStreamTrack_sender") || key.contains("RTCAudioSource")) {
							// Keys without usable audio stats are skipped; the first usable one is reported
							val stats = get(key)?.takeIf(::isAudioStats) ?: continue
							val d = roundAudioLevel(stats.members["audioLevel"] as Double)
							withContext(Dispatchers.Main) {
								statsSink.setAudioLevel(d)
							}
							// Stopping here means each report gives at most one level per side.
							break
						}
					}
				}
			}
		}
		if (hasReceiver) {
			listener.run {
				statsReport?.statsMap?.run {
					for (key in keys) {
						if (key.contains("RTCMediaStreamTrack_receiver")) {
							val stats = get(key)?.takeIf(::isAudioStats) ?: continue
							val d = roundAudioLevel(stats.members["audioLevel"] as Double)
							withContext(Dispatchers.Main) {
								statsSink.onAudioLevelRead(d)
							}
							break
						}
					}
				}
			}
		}
	}
}
