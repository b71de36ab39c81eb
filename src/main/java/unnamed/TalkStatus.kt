package unnamed

/** Whether a conference user is talking, since the time (epoch millis, as text) of the report. */
sealed class TalkStatus {
    abstract val time: String

    data class Talking(override val time: String) : TalkStatus()
    data class NotTalking(override val time: String) : TalkStatus()
}
