package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media server's answer to a VIDEO_PROPERTY_CHANGE of a video room member: whether its video
 * and its publisher's video are on.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.response.VideoPropertyChangeEvent")
data class VideoStateParams(
    @JvmField val video: Boolean,
    @JvmField val publisherVideo: Boolean = video,
) {
    /** Whether the publisher sends video at all; only then does the local track follow [value]. */
    val enabled: Boolean
        get() = publisherVideo

    val value: Boolean
        get() = video
}
