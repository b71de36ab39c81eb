package unnamed

/** Hands each media event of the audio bridge plugin (with its payload) to the bridge. */
class AudioPluginErrorHandler(private val controller: AudioStreamController) : (RoomCallback, String) -> Unit {
    override fun invoke(mediaEvent: RoomCallback, payload: String) {
        (controller as? AudioBridge)?.delegateWebRtcConnectionEvents(mediaEvent, payload)
    }
}
