package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The params of PUBLISH_STREAM: the local offer, the audio, video and screen it sends, when it was
 * made, the request's random number, the media source (1 camera, 2 screen, -1 other) and, for the
 * audio bridge, whether the stream is audio only.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.PublishPayload")
data class PublishPayload(
    val jsepOffer: String,
    val audio: Boolean,
    val video: Boolean,
    val screen: Boolean,
    val timestamp: Long,
    val randomNumber: Int,
    val source: Int,
    val audioOnly: Boolean? = null,
) : EventParams
