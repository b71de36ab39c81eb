package unnamed

/** Applies an audio property change of the bridge's stream events to its member. */
class MemberEventObserver(private val member: AudioBridgeMember) : (Pair<Long, AudioStateParams>) -> Unit {
    override fun invoke(event: Pair<Long, AudioStateParams>) {
        member.audio = event.second.audio
        member.publisherAudio = event.second.publisherAudio
        member.notifyAudioState()
    }
}
