package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media server's word that a published stream (its mid) stopped or started arriving from the
 * client (NO_STREAM_FROM_CLIENT, GOT_STREAM_FROM_CLIENT), with the stream's kind (audio or video).
 */
@Serializable
data class StreamFromClient(
    @SerialName("mid") val mId: String,
    @SerialName("type") val kind: String? = null,
)
