/*
 * Turns a flow of audio output states into level-and-speaking updates and sends them as JSON
 * messages. startSending collects the flow on Dispatchers.Default and adds each state to a bounded
 * history queue. computeSpeaking then decides speaking from the latest state and how many entries
 * in the history reach audioThreshold. A change of speaking state, or the first sample, is sent at
 * once and cancels any pending delayed send. Otherwise one delayed resend is scheduled after
 * msgInterval, and a counter limits how many are scheduled while the user is not speaking.
 * sendAudioLevel wraps the data in an "audioLevelUpdate" message for the handler's listener.
 */
package unnamed

import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import com.zoho.showtime.viewer.conf.AudioOutputState
import com.zoho.showtime.viewer.remote.session.zconf.messages.AudioLevelData
import com.zoho.showtime.viewer.remote.session.zconf.messages.ZConfMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import unnamed.ZConfConfiguration as ConfConfiguration

class AudioLevelSender(
    private val scope: CoroutineScope,
    private val audioOutputStateFlow: Flow<AudioOutputState>,
    private val timeProvider: () -> Long,
    private val configuration: ConfConfiguration,
    private val messageHandler: ZConfMessageHandler
) {

    private fun levelOf(audioOutputState: AudioOutputState): Float {
        return when (audioOutputState) {
            is AudioOutputState.Enabled -> audioOutputState.audioLevel
            AudioOutputState.Disabled -> 0f
        }
    }

    /**
     * The speaking state has hysteresis. It starts only when the latest level is loud and at least
     * startThreshold entries are loud. It stops only when the latest level is quiet and at most
     * stopThreshold entries are loud. Any other case keeps prevSpeaking. The history must not be
     * empty, because last() throws on an empty collection. The lock is held because the delayed
     * job also reads the queue, and iterating a synchronized queue needs its lock.
     */
    private fun computeSpeaking(
        audioLevelHistory: Collection<AudioOutputState>,
        prevSpeaking: Boolean
    ): AudioLevelData = synchronized(audioLevelHistory) {
        val latest = audioLevelHistory.last()
        if (latest is AudioOutputState.Disabled) {
            AudioLevelData(
                0f,
                false,
                timeProvider(),
                configuration.enableAudioBridge
            )
        } else {
            val audioLevel = (latest as AudioOutputState.Enabled).audioLevel
            val isSpeaking = if (audioLevel >= audioThreshold && !prevSpeaking) {
                audioLevelHistory.count { levelOf(it) >= audioThreshold } >= startThreshold
            } else if (audioLevel < audioThreshold && prevSpeaking) {
                audioLevelHistory.count { levelOf(it) >= audioThreshold } > stopThreshold
            } else prevSpeaking
            // The reported level is scaled by 100, so an audioLevel of 0.05 is sent as 5.
            AudioLevelData(
                audioLevel * 100,
                isSpeaking,
                timeProvider(),
                configuration.enableAudioBridge
            )
        }
    }

    private suspend fun sendAudioLevel(audioLevelData: AudioLevelData) {
        // If debug logging throws, the error is ignored and the message is still sent.
        if (DebugConfig.isLoggingEnabled) {
            try {
                AppGlobals.analytics.logDebug(
                    AudioLevelSender::class.java.simpleName + ":" + System.identityHashCode(this),
                    "sendAudioLevel() called with: audioLevelData = [$audioLevelData]"
                )
            } catch (e: Exception) {
            }
        }
        val message = ZConfMessage.Message(
            "ST_Custom",
            ZConfMessage.Message.Msg(
                "audioLevelUpdate",
                configuration.talkId,
                null,
                audioLevelData,
                null
            )
        )
        // A null JSON result, or a null listener, means nothing is sent.
        val json = withContext(Dispatchers.IO) { message.asJson() }
        if (json != null) {
            messageHandler.listener?.send(json)
        }
    }

    // Minimum audio level that counts as speech
    private val audioThreshold = 0.03f

    /**
     * With an audioLevelHistoryCount of 10, speaking starts at 4 loud entries (round of 4.0). It
     * stops once 2 or fewer remain (round of 2.0).
     */
    private val startThreshold: Int by lazy { (configuration.talkingProperties!!.audioLevelHistoryCount * 0.4f).roundToInt() }
    private val stopThreshold: Int by lazy { (configuration.talkingProperties!!.audioLevelHistoryCount * 0.2f).roundToInt() }

    interface Factory {
        fun create(
            scope: CoroutineScope,
            audioOutputStateFlow: Flow<AudioOutputState>,
            timeProvider: () -> Long
        ): AudioLevelSender
    }

    fun startSending() {
        if (!configuration.isTalkingEnabled) return
        val properties = configuration.talkingProperties ?: return
        var sendAudioLevelJob: Job? = null
        // The evicting queue drops its oldest entry when full, so it holds only the last
        // audioLevelHistoryCount states.
        val audioLevelHistory = Queues.synchronizedQueue(
            EvictingQueue.create<AudioOutputState>(
                properties.audioLevelHistoryCount
            )
        )
        // These locals are shared between the collector and the delayed job. stuck counts delayed
        // sends scheduled since the last speaking sample. mutex marks that a delayed send is
        // pending.
        var prevSpeaking = false
        var stuck = 0
        var mutex = false

        // A Disabled state fills the whole history. The result is reported as silent, and after
        // re-enabling, startThreshold new loud samples are needed to start speaking again.
        audioOutputStateFlow.onEach { curr ->
            when (curr) {
                is AudioOutputState.Disabled -> audioLevelHistory.addAll(List(properties.audioLevelHistoryCount) { AudioOutputState.Disabled })
                is AudioOutputState.Enabled -> audioLevelHistory.add(curr)
            }
            val curSpeaking = computeSpeaking(audioLevelHistory, prevSpeaking)

            // if still speaking reset the stuck counter
            if (curSpeaking.isTalking) {
                stuck = 0
            }

            // if we changed the talking state or this is the first sample send immediately
            if (prevSpeaking != curSpeaking.isTalking || audioLevelHistory.size == 1) {
                // The pending delayed send is cancelled so it cannot send a stale state after this
                // one.
                sendAudioLevelJob?.cancel()
                sendAudioLevel(curSpeaking)
            }
            // a delayed send is already pending
            else if (mutex) {
                // do nothing
            }
            // limit of delayed sends reached
            else if (stuck > 3) {
            }
            // otherwise resend the state after the message interval
            else {
                stuck++
                sendAudioLevelJob = scope.launch(Dispatchers.Default) {
                    mutex = true
                    delay(properties.msgInterval.toLong())
                    val delayedSpeaking = computeSpeaking(audioLevelHistory, prevSpeaking)
                    sendAudioLevel(delayedSpeaking)
                    // The job records the state it sent.
                    prevSpeaking = delayedSpeaking.isTalking
                    mutex = false
                }.also {
                    // The completion handler clears mutex even when the job is cancelled during
                    // its delay. A CancellationException is not printed.
                    it.invokeOnCompletion { e ->
                        if (e != null && e !is CancellationException) e.printStackTraceIfDebug()
                        mutex = false
                    }
                }
            }

            prevSpeaking = curSpeaking.isTalking
        }.flowOn(Dispatchers.Default).launchIn(scope)
    }
}
