/*
 * Hands one stats report to the reporter for audio-level collection.
 */
package unnamed

import org.webrtc.RTCStatsReport

suspend fun processReportCoroutine(reporter: WebRtcStatsReporter, report: RTCStatsReport) {
    reporter.collectAudioLevels(report)
}
