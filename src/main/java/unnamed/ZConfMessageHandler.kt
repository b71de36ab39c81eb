/*
 * Receives room events as JSON strings, decodes them on background coroutines and routes their
 * contents to the shared talk state, to participants in the stream view manager, or to the message
 * source. Send-message events are decoded twice, because the outer message carries the inner
 * message as a JSON string. Their custom actions remove a track, update a participant's audio
 * level and talking status, or update talk settings. Service-message events carry a media layout
 * for TalkState. Each event launches its own coroutine in AppScope, so work for separate events is
 * not ordered, and any decode failure drops the event.
 */
package unnamed

import unnamed.TalkStatus
import com.zoho.showtime.viewer.remote.session.zconf.messages.ServiceMessage
import com.zoho.showtime.viewer.remote.session.zconf.messages.ZConfMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZConfMessageHandler(
    private val confViewHolder: StreamViewManager,
    private val zConfMessages: ZConfMessageSource,
    private val zConfConfiguration: ZConfConfiguration,
    private val sessionMemberId: String
) : EventListener {

    var listener: SessionListener? = null

    @Suppress("NestedBlockDepth")
    override fun onEvent(messageEvent: NamedEnum, message: String?) {
        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug("${this::class.java.simpleName}:${System.identityHashCode(this)}", "onMessageEvent() called with: messageEvents = [$messageEvent], message = [$message]") } catch (e: Exception) {}

        // A null payload returns before any coroutine is launched, for both event types.
        if (message == null) return
        if (messageEvent == RoomEventType.SEND_MESSAGE) {
            AppScope.launch(Dispatchers.Default) {

                // The outer envelope is decoded first, and its message field is decoded into
                // ZConfMessage.Message below.
                val zConfMessage = withContext(Dispatchers.IO) {
                    try {
                        moshi.adapter(ZConfMessage::class.java).fromJson(message)
                    } catch (e: Exception) {
                        // Cancellation is rethrown so a cancelled coroutine stops instead of being
                        // treated as malformed JSON that yields null.
                        if (e is CancellationException) throw e
                        e.printStackTraceIfDebug()
                        null
                    }

                } ?: return@launch

                val message = withContext(Dispatchers.IO) {
                    try {
                        moshi.adapter(ZConfMessage.Message::class.java).fromJson(zConfMessage.message)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTraceIfDebug()
                        null
                    }

                } ?: return@launch

                when (message.type) {
                    "ST_Custom" -> {
                        when (message.msg.action) {
                            "removeTrack" -> {
                                val track = message.msg.track
                                // Only a track with source 1 and handleType 4 is removed; a
                                // missing track or any other combination ends the coroutine with
                                // no change.
                                if (track == null || track.source != 1 || track.handleType != 4) return@launch
                                zConfMessages.removeTrack(track.confUserId.toLong())
                            }

                            "audioLevelUpdate" -> {
                                handleAudioLevelMessage2(zConfMessage, message)
                            }

                            "talkSettingsUpdate" -> {
                                val sessionSettings = message.msg.sessionSettings
                                // Missing settings end the coroutine, so the debug log below is
                                // written only after an update.
                                TalkState.updateTalkSettings2(sessionSettings ?: return@launch)
                                if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug("${this.javaClass.simpleName}:${System.identityHashCode(this)}", "onMessageEvent() called with talkSettingsUpdate") } catch (e: Exception) {}
                            }
                        }
                    }
                }
            }
        } else if (messageEvent == RoomEventType.SERVICE_MESSAGE) {
            AppScope.launch(Dispatchers.Default) {
                val serviceMessage = withContext(Dispatchers.IO) {
                    try {
                        moshi.adapter(ServiceMessage::class.java).fromJson(message)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTraceIfDebug()
                        null
                    }

                } ?: return@launch

                // A service message without a body is ignored before the second decode.
                val data = serviceMessage.message ?: return@launch
                val messageData = withContext(Dispatchers.IO) {
                    try {
                        moshi.adapter(ServiceMessage.Data::class.java).fromJson(data)
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        e.printStackTraceIfDebug()
                        null
                    }

                } ?: return@launch

                // A decoded body without a media layout leaves TalkState unchanged.
                val mediaLayout = messageData.mediaLayout ?: return@launch
                TalkState.updateMediaLayout2(mediaLayout)
            }
        }
    }

    /**
     * Returns early when talking is disabled, when audio data is absent, when the app property
     * cannot be parsed, or when no current stream matches, so only a matched participant is ever
     * updated.
     */
    private suspend fun handleAudioLevelMessage2(zConfMessage: ZConfMessage, message: ZConfMessage.Message) {

        if (!zConfConfiguration.isTalkingEnabled) return

        val audioLevelData = message.msg.audioLevelData ?: return

        if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug("${this::class.java.simpleName}:${System.identityHashCode(this)}", "handleAudioLevelMessage() called with audioLevelData: $audioLevelData") } catch (e: Exception) {}

        val appProperty = withContext(Dispatchers.IO) { zConfMessage.appProperty?.parseAppProperty() } ?: return

        // Reads the current streams snapshot and takes the first participant matching both
        // sessionMemberId and presenterId.
        val confUserJson =
            confViewHolder.streamsFlow.value.map {
                it.confUser
            }.find { confUser ->
                confUser.sessionMemberId == appProperty.sessionMemberId && confUser.presenterId == appProperty.presenterId
            } ?: return
        // The level is set only for audio-bridge data about another member and is scaled by 100,
        // so 75 becomes 0.75f. The talking state below is still updated when the level is skipped.
        if (audioLevelData.isAudioBridge && appProperty.sessionMemberId != sessionMemberId) {
            confUserJson.setAudioLevel(audioLevelData.audioLevel / 100.0f)
        } else if (DebugFlags.enabled) try { AppGlobals.analytics.logDebug("${this::class.java.simpleName}:${System.identityHashCode(this)}", "handleAudioLevelMessage() ignoring audioLevelData..") } catch (e: Exception) {}

        val muteStatusState = confUserJson.confUserIdState.value
        // NotTalking becomes Talking at the message time when talking is reported. Talking becomes
        // NotTalking when it stops. While talking, an earlier time replaces the stored one:
        // Talking(500) receiving time 400 becomes Talking(400), and time 600 leaves it unchanged.
        when (muteStatusState) {
            is TalkStatus.NotTalking -> {
                if (audioLevelData.isTalking) confUserJson.mutableConfUserIdState.value =
                    TalkStatus.Talking(
                        zConfMessage.time
                    )
            }

            is TalkStatus.Talking -> {
                if (audioLevelData.isTalking) {
                    // keep the earliest start time of the current talking state
                    if (zConfMessage.time < muteStatusState.time) confUserJson.mutableConfUserIdState.value =
                        TalkStatus.Talking(zConfMessage.time)
                } else confUserJson.mutableConfUserIdState.value = TalkStatus.NotTalking(zConfMessage.time)
            }
        }
    }


}
