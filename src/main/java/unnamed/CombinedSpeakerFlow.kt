/*
 * Combines the talk-status flows of several publishers into one stream of the current speaker.
 * Each time any flow emits, the latest pair from every flow is scanned for a Talking status. If
 * there is none, the speaker held in speakerState is emitted again while members still contains
 * it; otherwise the first flow's publisher is emitted. Canary builds also log each decision.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import unnamed.TalkStatus
import com.zoho.showtime.viewer.remote.session.ActiveSpeakerVideoViewModel
import java.util.Arrays
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * This class only reads speakerState and never writes it, so the fallback speaker changes only
 * when whoever holds that state sets it.
 */
internal class CombinedSpeakerFlow(
    private val flows: Array<Flow<Pair<PublisherData, TalkStatus?>>>,
    private val session: ActiveSpeakerVideoViewModel,
    private val speakerState: MutableStateFlow<PublisherData?>,
    private val members: List<PublisherData>
) : Flow<PublisherData?> {
    override suspend fun collect(collector: FlowCollector<PublisherData?>) {
        // combineInternal is the internal routine behind kotlinx combine, reached through the
        // file-level Suppress. The block gets the newest value of each flow only after every flow
        // has emitted once, and the factory supplies the array it fills in flows order.
        collector.combineInternal(
            flows,
            { arrayOfNulls<Pair<PublisherData, TalkStatus?>>(flows.size) as Array<Pair<PublisherData, TalkStatus?>> })
        { values: Array<Pair<PublisherData, TalkStatus?>> ->
            var latestTime: String? = null
            var activeSpeaker: PublisherData? = null
            for (talkStatePair in values) {
                val publisherData = talkStatePair.first
                var talkStatus = talkStatePair.second
                if (talkStatus !is TalkStatus.Talking) {
                    continue
                }
                // Only Talking entries are candidates. Among them, the one whose time string
                // compares lowest wins, and on equal strings the earlier array entry stays. For
                // times "b" then "a", "b".compareTo("a") is positive, so the second publisher is
                // picked.
                if (latestTime == null || (latestTime.compareTo(talkStatus.time) > 0)) {
                    latestTime = talkStatus.time
                    activeSpeaker = publisherData
                }
            }

            if (DebugFlags.CANARY_BUILD) {
                // Each analytics call is wrapped so that an exception while logging cannot cancel
                // the combine and stop speaker updates.
                try {
                    AppGlobals.analytics.logInfo(
                        "${session::class.java.simpleName}:${System.identityHashCode(session)}",
                        ("getCurrentSpeakerFlow talkStateFlowList.combine called with: " + Arrays.toString(
                            values
                        ))
                    )
                } catch (e: Exception) {
                    // logging failures are ignored
                }
            }

            // The fallback order is a current talker first, then the previous speaker if members
            // contains it by equals, and otherwise the first publisher in values, which is null
            // only when values is empty.
            if (activeSpeaker != null) {
                if (DebugFlags.CANARY_BUILD) {
                    try {
                        AppGlobals.analytics.logError(
                            "${session::class.java.simpleName}:${System.identityHashCode(session)}",
                            ("getCurrentSpeakerFlow talkStateFlowList.combine: someone is talking: " + activeSpeaker.confUser?.displayName)
                        )
                    } catch (e: Exception) {
                        // logging failures are ignored
                    }
                }
                collector.emit(activeSpeaker)
            } else if ((speakerState.value != null) && members.contains(speakerState.value)) {
                if (DebugFlags.CANARY_BUILD) {
                    try {
                        AppGlobals.analytics.logError(
                            "${session::class.java.simpleName}:${System.identityHashCode(session)}",
                            ("getCurrentSpeakerFlow talkStateFlowList.combine: No one is talking now, so send the previous member who was talking.: " + speakerState.value?.confUser?.displayName)
                        )
                    } catch (e: Exception) {
                        // logging failures are ignored
                    }
                }
                collector.emit(speakerState.value)
            } else {
                if (DebugFlags.CANARY_BUILD) {
                    try {
                        AppGlobals.analytics.logError(
                            "${session::class.java.simpleName}:${System.identityHashCode(session)}",
                            ("getCurrentSpeakerFlow talkStateFlowList.combine: No one is talking now and no one was talking before, so send the first member..: " + values.firstOrNull()?.first?.confUser?.displayName)
                        )
                    } catch (e: Exception) {
                        // logging failures are ignored
                    }
                }
                collector.emit(values.firstOrNull()?.first)
            }
        }
    }
}
