package unnamed

/** Hands each media event of the audio bridge plugin (with its payload) to the bridge. */
class AudioPluginErrorHandler(private val controller: AudioStreamController) : (RoomEvent, String) -> Unit {
    override fun invoke(mediaEvent: RoomEvent, payload: String) {
        (controller as? AudioBridge)?.delegateWebRtcConnectionEvents(mediaEvent, payload)
    }
}
