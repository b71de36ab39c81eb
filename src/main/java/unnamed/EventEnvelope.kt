/*
 * Writes a conference request as a structure of four elements (type, transaction, payload and
 * plugin) with a hand-written serializer, and refuses to read one. The element order in the
 * descriptor sets the indexes that serialize writes under, so the two must change together.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

/**
 * One conference request: its event type, where it goes, what it is about and the plugin it is
 * meant for (VIDEOROOM, AUDIOBRIDGE, STREAMINGPLUGIN).
 */
@Serializable(with = EventEnvelope.Serializer::class)
data class EventEnvelope(
    val type: EventType,
    val transaction: TransactionType,
    val payload: EventPayload,
    val plugin: String,
) {
    @Suppress("UNCHECKED_CAST")
    object Serializer : KSerializer<EventEnvelope> {
        /**
         * The casts give the shared serializer instances the element type that
         * encodeSerializableElement needs, and the suppression on the object covers these
         * unchecked casts.
         */
        private val typeSerializer = EventType.EventTypeSerializer.INSTANCE as KSerializer<EventType>
        private val transactionSerializer =
            TransactionType.TransactionTypeSerializer.INSTANCE as KSerializer<TransactionType>

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.zoho.showtime.conference.model.request.EventEnvelope") {
                element("type", typeSerializer.descriptor)
                element("transaction", transactionSerializer.descriptor)
                // The payload goes through EventPayload's own serializer, which leaves out its
                // null fields.
                element("payload", EventPayload.Serializer.descriptor)
                element("plugin", String.serializer().descriptor)
            }

        override fun serialize(encoder: Encoder, value: EventEnvelope) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(descriptor, 0, typeSerializer, value.type)
                encodeSerializableElement(descriptor, 1, transactionSerializer, value.transaction)
                encodeSerializableElement(descriptor, 2, EventPayload.Serializer, value.payload)
                // The plugin is a plain string, so it is written directly rather than through a
                // serializer.
                encodeStringElement(descriptor, 3, value.plugin)
            }
        }

        /**
         * Any attempt to decode an envelope throws SerializationException.
         */
        override fun deserialize(decoder: Decoder): EventEnvelope =
            throw SerializationException("EventEnvelope is only sent, never read")
    }
}
