package unnamed

/**
 * Applies the audio and video property changes of a video room member's stream events to the
 * member and tells its listeners; other events are only logged.
 */
class StreamErrorHandler(private val member: BaseVideoRoomMember) : (RoomEvent, String) -> Unit {
    override fun invoke(mediaEvent: RoomEvent, payload: String) {
        when (mediaEvent) {
            SessionEvent.AUDIO_PROPERTY_CHANGE -> {
                val state = JsonSettingsKt.JSON.decodeFromString(AudioStateParams.serializer(), payload)
                member.audio = state.audio
                member.publisherAudio = state.publisherAudio
                member.onEvent(state)
                member.notifyAudioState()
            }
            SessionEvent.VIDEO_PROPERTY_CHANGE -> {
                val state = JsonSettingsKt.JSON.decodeFromString(VideoStateParams.serializer(), payload)
                BaseVideoRoomMember.applyVideoState(member, state)
                member.updateVideoState(state)
                member.notifyVideoState()
            }
            else -> member.logDebug("onStreamEvent") { "$mediaEvent :: $payload" }
        }
    }
}
