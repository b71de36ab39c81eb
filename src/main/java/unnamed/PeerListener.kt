package unnamed

/**
 * A listener of one peer connection's events. The events that a listener does not handle itself
 * (a status and its message) go to the debug log.
 */
interface PeerListener {
    fun onPeerEvent(status: String, message: String) {
        DebugLogger.log(this) { "onPeerEvent :: $status :: $message" }
    }
}
