package unnamed

/**
 * An error of a media track or its device: a code, a title (its cause) and a message. A Failure
 * is reported; an Ignorable one is only logged.
 */
abstract class MediaError : WebRtcFailure {
    abstract val code: Int?
    abstract val title: String?
    abstract val message: String?

    data class Failure(
        override val code: Int?,
        override val message: String?,
        override val title: String?,
    ) : MediaError()

    data class Ignorable(
        override val code: Int?,
        override val message: String?,
        override val title: String?,
    ) : MediaError()
}
