package unnamed

/**
 * The state of a member's stream: Idle before it starts, Connected once its peer connection is up,
 * Streaming when it ended in an error (its StreamInfo tells which), Stopped once closed.
 */
sealed class StreamState {
    object Idle : StreamState()
    object Connected : StreamState()
    data class Streaming(val value: StreamInfo) : StreamState()
    object Stopped : StreamState()
}

/** Why a member's stream could not connect. */
data class StreamInfo(val message: String?)
