package unnamed

/** The conference monitor as the audio conference sees it: it records the audio bridge's events. */
interface Monitoring {
    fun onAudioBridgeEvent(event: AudioBridgeEvent)
}
