package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The media server's SUBSCRIBE_TO_STREAM event: the streams now sent to the subscriber and the SDP
 * offer that carries them.
 */
@Serializable
data class SubscribeToStream(
    val data: Data,
    val type: String,
    val sdp: String,
) {
    @Serializable
    data class Data(@Serializable(with = StreamsSerializer::class) val streams: List<Stream> = emptyList())

    /** The streams with the media server stream's own (generated) serializer. */
    object StreamsSerializer : KSerializer<List<Stream>> by ListSerializer(Stream.Companion.serializer())

    /** The offer to answer for the subscribed streams. */
    fun resolveMedia(): SdpOffer = SdpOffer(type, sdp)
}
