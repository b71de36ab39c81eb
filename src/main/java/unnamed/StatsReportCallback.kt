package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

/**
 * Takes a peer connection's stats report and hands the audio levels in it on, in the reporter's
 * scope: either the level of one local audio track, or the sender's and receiver's levels into a
 * stats collector.
 */
class StatsReportCallback private constructor(
    private val scope: CoroutineScope,
    private val deliver: suspend (RTCStatsReport) -> Unit
) : RTCStatsCollectorCallback {

    constructor(scope: CoroutineScope, reporter: WebRtcStatsReporter, track: AudioLevelTrack) :
        this(scope, { report -> reporter.updateAudioLevel(report, track) })

    constructor(
        scope: CoroutineScope,
        audioEnabled: Boolean,
        reporter: WebRtcStatsReporter,
        statsSink: StatsCollector,
        getMediaLevel: Boolean
    ) : this(scope, { report -> AudioLevelReporter(audioEnabled, reporter, report, statsSink, getMediaLevel).run() })

    override fun onStatsDelivered(report: RTCStatsReport) {
        scope.launch { deliver(report) }
    }
}
