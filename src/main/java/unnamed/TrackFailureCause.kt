package unnamed

/** Why a member's tracks failed: a media error with its code, title and message. */
open class TrackFailureCause(
    override val code: Int?,
    override val message: String?,
    override val title: String?,
) : MediaError()
