package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The media server's answer to an AUDIO_PROPERTY_CHANGE of a video room member: whether its audio
 * and its publisher's audio are on.
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.response.AudioPropertyChangeEvent")
data class AudioStateParams(
    @JvmField val audio: Boolean,
    @JvmField val publisherAudio: Boolean = audio,
)
