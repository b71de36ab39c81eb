/*
 * Asks the peer connection for stats every delayMs for as long as the scope stays active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.webrtc.PeerConnection

internal class WebRtcStatsReportJob(
	private val peerConnection: PeerConnection,
	private val delayMs: Long,
	private val audioEnabled: Boolean,
	private val listener: WebRtcStatsReporter,
	private val statsSink: StatsCollector,
	private val getMediaLevel: Boolean
) {
	suspend fun run(scope: CoroutineScope) {
		while (scope.isActive) {
			// getStats delivers its report to the callback later, so each round builds a new
			// StatsReportCallback and the loop does not wait for it.
			peerConnection.getStats(StatsReportCallback(scope, audioEnabled, listener, statsSink, getMediaLevel))
			delay(delayMs)
		}
	}
}
