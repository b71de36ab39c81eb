package unnamed

/** Logs an error of a video room member's stream events; the stream's subscription then ends. */
class StreamStartHandler(private val member: BaseVideoRoomMember) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        member.logError("onStreamError") { "${error.message}" }
    }
}
