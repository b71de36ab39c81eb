package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media server turned a published video stream (its mid) off for a poor network
 * (FALLBACK_VIDEO_OFF), and the state it reports for it.
 */
@Serializable
data class FallbackVideoOff(
    @SerialName("mid") val mId: String,
    val state: String? = null,
)
