package unnamed

/** A publisher's INIT_PLUGIN request failed: its error is reported under that step (flag 4). */
class PluginInitCallback(private val publisher: VideoRoomPublisher) : () -> Unit {
    override fun invoke() = publisher.addFlags(4)
}
