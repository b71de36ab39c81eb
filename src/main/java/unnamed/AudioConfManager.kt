/*
 * Holds the shared dependencies and the mutable state that AudioConfListener reads and writes
 * during an audio conference. initAudioConf attaches a new listener to a conference, and after
 * that the listener's callbacks drive audioConfState, audioStreamState, lastConfState and
 * videoViewsFlow through this object. The two log helpers are inline, so their message lambdas are
 * built only when debug logging is on, and any exception thrown while logging is swallowed.
 */
package unnamed

import com.zoho.showtime.viewer.conf.AudioOutputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AudioConfManager(
    val zConfScope: CoroutineScope,
    val configuration: ZConfConfiguration,
    val audioTrackOptions: AudioTrackController,
    val audioConfState: MutableStateFlow<AudioConferenceState>,
    val mediaChannel: StorageAccess,
    val analytics: Analytics,
    val monitoring: Monitoring,
    val zConfMessages: ZConfMessageSource,
    val zConfPublisher: ZConfPublisher,
    val publishStates: DeviceStateHolder,
    val confStates: ConfStates,
    val confViewHolder: StreamViewManager,
    val publisherAudioStateSenderFactory: PublisherAudioStateSenderFactory,
    val selfConfUserJsonFactory: SelfConfUserJsonFactory,
) {

    /**
     * Holds the current published stream, or empty when there is none; the listener writes it, and
     * readers get the read-only audioStream view of the same flow.
     */
    val audioStreamState = MutableStateFlow(OptionalValue.empty<AudioStream>())
    val audioStream: StateFlow<OptionalValue<AudioStream>> = audioStreamState
    /**
     * Last publisher output state that the listener computed, starting out Disabled.
     */
    var lastConfState: AudioOutputState = AudioOutputState.Disabled

    fun initAudioConf(
        audioConference: AudioConference,
        audioConfOutputState: AudioConfOutputState<AudioOutputState>,
    ) {
        logDebug {
            "initAudioConf() called with: audioConference = [$audioConference], audioConfOutputState = [$audioConfOutputState]"
        }
        // Each call attaches a new listener, so its retry count, sender scope and timeout job all
        // start empty.
        audioConference.setListener(AudioConfListener(this, audioConference, audioConfOutputState))
    }

    fun clearAudioConfState() {
        // Emptying videoViewsFlow removes any retry or close action that onError stored there.
        confStates.videoViewsFlow.value = OptionalValue.empty()
    }

    inline fun logDebug(message: () -> String) {
        if (DebugLogging.enabled) {
            try {
                AppGlobals.analytics.debug(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    message()
                )
            } catch (e: Exception) {
                // logging must never break the caller
            }
        }
    }

    inline fun logInfo(message: () -> String) {
        if (DebugLogging.enabled) {
            try {
                AppGlobals.analytics.info(
                    "${javaClass.simpleName}:${System.identityHashCode(this)}",
                    message()
                )
            } catch (e: Exception) {
                // logging must never break the caller
            }
        }
    }
}
