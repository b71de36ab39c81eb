/*
 * Handles one incoming event for an audio bridge by its type. Every event first goes to
 * bridge.onMediaError, and each known type then parses the event string as JSON into a typed
 * event. Those branches either update bridge state (the new-publisher list, the set of left
 * publisher ids, a flag) or run a callback on the main dispatcher. Types that match none of the
 * branches go to bridge.delegateWebRtcConnectionEvents. The WEBRTC_UP branch sets flag 268435456,
 * and the HANG_UP branch tests that same flag, so their outcomes depend on which events came
 * first.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioBridgeEventHandler(
    private val bridge: AudioBridge,
    private val id: Long,
    private val eventType: RoomEvent,
    private val eventId: String
) {

    /**
     * Must be called from a coroutine, because the UI callbacks are awaited through
     * withContext(Dispatchers.Main). Type checks use === identity, so eventType must be the very
     * constant instance and not just an equal value.
     */
    suspend fun run() {
        bridge.onMediaError(eventType, eventId)

        // Handle event according to its type
        if (eventType === SessionEvent.NEW_PARTICIPANT) {
            val participantGotFromEvent = fromJson(
                NewParticipantEvent::class.java,
                JSON.module,
                JSON,
                eventId
            )

            // A join event that carries the local member's own id is only logged as rejected. Any
            // other participant is logged as approved and appended to streamsFromNewPublishers.
            if (participantGotFromEvent.id == bridge.session.getMember().info.id) {
                if (MediaLogger.debugEnabled && MediaLogger.verboseEnabled) {
                    Log.e(
                        "${AudioBridge::class.java.simpleName}-${System.identityHashCode(bridge)}",
                        "PluginStream-AudioBridgePlugin-${participantGotFromEvent.name} :: TaskEvents.NEW_PARTICIPANT = ${participantGotFromEvent.id} " + "rejected..!"
                    )
                }
            } else {
                if (MediaLogger.debugEnabled && MediaLogger.verboseEnabled) {
                    Log.i(
                        "${AudioBridge::class.java.simpleName}-${System.identityHashCode(bridge)}",
                        "PluginStream-AudioBridgePlugin-${participantGotFromEvent.name} :: TaskEvents.NEW_PARTICIPANT = ${participantGotFromEvent.id} " + "approved..!"
                    )
                }
                bridge.streamsFromNewPublishers.add(participantGotFromEvent)
            }
        } else if (eventType === SessionEvent.PUBLISHER_LEFT) {
            val publisherLeftEvent = fromJson(
                PublisherLeftEvent::class.java,
                JSON.module,
                JSON,
                eventId
            ).leaving

            // When the parsed leaving field is null, nothing is recorded for this event.
            if (publisherLeftEvent != null) bridge.idVideoLeavedWebEvent.add(publisherLeftEvent.toLong())
        } else if (eventType === SignalingType.HANG_UP) {
            // If the flag is not set yet, a hang-up starts listenForConfigChanges. Once WEBRTC_UP
            // has set it, the same hang-up goes to onIceConnectionFailed instead.
            if (!bridge.hasFlag(268435456)) {
                bridge.listenForConfigChanges()
            } else {
                bridge.onIceConnectionFailed()
            }
        } else if (eventType === SignalingType.WEBRTC_UP) {
            // When hasAudioFlag is already true, this event does nothing: the flag is not set and
            // onWebRtcUp does not run.
            if (!bridge.hasAudioFlag()) {
                bridge.addFlag(268435456)
                withContext(Dispatchers.Main) {
                    onWebRtcUp(bridge)
                }
            }
        } else if (eventType === SessionEvent.GOT_STREAM_FROM_CLIENT) {

            val fromClientEvent = fromJson(
                StreamFromClientEvent::class.java,
                JSON.module,
                JSON,
                eventId
            )

            // Only the "audio" stream type triggers the callback; other types are parsed and then
            // ignored.
            if (fromClientEvent.type == "audio") {
                withContext(Dispatchers.Main) {
                    onStreamFromClient(bridge)
                }
            }
        } else if (eventType === SessionEvent.NO_STREAM_FROM_CLIENT) {

            val fromClientEvent = fromJson(
                StreamFromClientEvent::class.java,
                JSON.module,
                JSON,
                eventId
            )

            if (fromClientEvent.type == "audio") {
                withContext(Dispatchers.Main) {
                    onNoStreamFromClient(bridge)
                }
            }
        } else if (eventType === SessionEvent.FALLBACK_AUDIO_OPTIMIZATION) {

            val fallbackAudioOptimization = fromJson(
                FallbackAudioOptimizationEvent::class.java,
                JSON.module,
                JSON,
                eventId
            )

            // The connection is notified before the main-thread callback runs. When
            // mediaConnection is null, only the callback runs.
            bridge.mediaConnection?.onFallbackEvent(fallbackAudioOptimization)
            withContext(Dispatchers.Main) {
                onFallbackAudioOptimization(bridge, fallbackAudioOptimization)
            }
        } else {
            bridge.delegateWebRtcConnectionEvents(eventType, eventId)
        }
    }
}
