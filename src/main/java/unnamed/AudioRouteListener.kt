package unnamed

/**
 * Listens to the audio routing of a conference: the devices that can be chosen, the one chosen,
 * the audio focus and the phone's call state.
 */
interface AudioRouteListener {

    enum class CallState {
        CALL_STATE_IDLE,
        CALL_STATE_RINGING,
        CALL_STATE_OFF_HOOK
    }

    enum class AudioFocusEvent {
        AUDIO_FOCUS_GAIN,
        AUDIO_FOCUS_LOSS,
        AUDIO_FOCUS_LOSS_TRANSIENT,
        AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK
    }

    fun onAvailableDevicesChanged(devices: List<AudioDevice>)

    fun onDeviceSelected(device: AudioDevice?)

    fun onAudioDeviceChanged(device: AudioDevice)

    fun onAudioFocusChanged(event: AudioFocusEvent)

    fun onCallStateChanged(state: CallState)
}
