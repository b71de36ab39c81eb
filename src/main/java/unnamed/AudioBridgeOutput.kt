package unnamed

/**
 * The audio bridge as its members see it: the plugin handle (the room of its requests) and the
 * session of its connection (the bridge id), whether it is ready, and the audio that a member's
 * state switches on and off.
 */
interface AudioBridgeOutput {
    val handleId: Long

    val lastEventTime: Long

    val bridgeId: Long

    val roomId: Long

    var audioEnabled: Boolean

    fun isReady(): Boolean

    /**
     * Runs a member's local change at once when the bridge is ready, and then needs no server
     * request (false); before that nothing runs and the caller goes on to the server (true).
     */
    fun runWhenReady(block: () -> Unit): Boolean {
        if (!isReady()) return true
        block()
        return false
    }
}
