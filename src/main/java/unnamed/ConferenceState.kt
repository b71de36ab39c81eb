package unnamed

/**
 * The state of the video conference: idle, connecting its channels, joining the room, joined and
 * connected, closing and ended. Failed keeps the error that ended the connection and the
 * conference retries from it; Error is the state before anything started.
 */
sealed class ConferenceState {
    object Idle : ConferenceState()
    object Connecting : ConferenceState()
    object Connected : ConferenceState()
    object Joining : ConferenceState()
    object Joined : ConferenceState()
    object Closing : ConferenceState()
    object Ended : ConferenceState()
    object Error : ConferenceState()
    data class Failed(val error: Any) : ConferenceState()

    override fun toString(): String = javaClass.simpleName
}
