package unnamed

/**
 * The audio conference of a session, as the audio bridge plugin client runs it: it connects,
 * publishes the local audio stream, mutes, unmutes and reloads it, follows the members that leave,
 * and reports to the app's listener until it is closed.
 */
interface AudioConference : Component {
    fun isConnected(): Boolean

    fun isErrorSet(): Boolean

    fun connect()

    fun init(completion: AudioBridgeWebRtcListener)

    fun addStream(spec: StreamSpec, resIndex: Long)

    fun setMute(mute: Boolean)

    fun unmute(completion: (() -> Unit)?): Boolean

    fun setEnabled(enabled: Boolean, onChange: (() -> Unit)?, onComplete: (Boolean) -> Unit)

    fun reload(failure: (() -> Unit)?, success: (() -> Unit)?)

    fun onMemberLeft(member: AudioBridgeMember)

    fun detachAudioBridgePlugin(keepConnection: Boolean)

    fun setListener(listener: AudioConferenceObserver)

    fun close(message: String?, reason: String?)

    fun close() = close(null, null)

    fun createAudioBridge(): AudioBridge

    /** Makes the audio conference of a media channel. */
    interface Factory {
        fun create(mediaChannel: MediaChannel): AudioConference
    }
}
