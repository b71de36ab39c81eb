package unnamed

/** A camera or screen capturer could not start or stopped with an error. */
open class VideoCapturerError(
    override val code: Int?,
    override val message: String?,
    override val title: String?,
) : MediaError()
