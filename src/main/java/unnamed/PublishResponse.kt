package unnamed

import kotlinx.serialization.Serializable

/** The media server's answer to PUBLISH_STREAM: the streams it now takes from the publisher. */
@Serializable
data class PublishResponse(
    @Serializable(with = SubscribeToStream.StreamsSerializer::class) val streams: List<Stream> = emptyList(),
)
