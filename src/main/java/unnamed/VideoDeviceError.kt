package unnamed

/** A camera device failed, was disconnected or is in use. */
open class VideoDeviceError(
    override val code: Int?,
    override val message: String?,
    override val title: String?,
) : MediaError()
