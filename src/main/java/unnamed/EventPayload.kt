package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * What a conference request is about: the session (room or stream) and the plugin handle it
 * concerns, and the event's params, which are written with their own class's serializer.
 */
@Serializable(with = EventPayload.Serializer::class)
data class EventPayload(
    val sessionId: Long? = null,
    val handleId: Long? = null,
    val params: EventParams? = null,
) {
    /**
     * The form the Java callers use: bit 1 of the mask leaves sessionId out, bit 2 handleId and
     * bit 4 the params.
     */
    constructor(sessionId: Long?, handleId: Long?, params: EventParams?, mask: Int) : this(
        if (mask and 1 != 0) null else sessionId,
        if (mask and 2 != 0) null else handleId,
        if (mask and 4 != 0) null else params
    )

    object Serializer : KSerializer<EventPayload> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.zoho.showtime.conference.model.request.EventPayload") {
                element("sessionId", Long.serializer().nullable.descriptor, isOptional = true)
                element("handleId", Long.serializer().nullable.descriptor, isOptional = true)
                element("params", buildClassSerialDescriptor("EventParams"), isOptional = true)
            }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: EventPayload) {
            encoder.encodeStructure(descriptor) {
                value.sessionId?.let { encodeLongElement(descriptor, 0, it) }
                value.handleId?.let { encodeLongElement(descriptor, 1, it) }
                value.params?.let { params ->
                    val serializer = serializer(params.javaClass) as KSerializer<EventParams>
                    encodeSerializableElement(descriptor, 2, serializer, params)
                }
            }
        }

        override fun deserialize(decoder: Decoder): EventPayload =
            throw SerializationException("EventPayload is only sent, never read")
    }
}
