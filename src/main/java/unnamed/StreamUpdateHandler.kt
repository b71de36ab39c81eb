package unnamed

/** Lets a video room member's stream events through while the member is ready (not detached for good). */
class StreamUpdateHandler(private val member: BaseVideoRoomMember) : () -> Boolean {
    override fun invoke(): Boolean = member.ready
}
