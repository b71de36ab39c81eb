package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The request a ClientEventPayload carries: the event, and the client mapping and transaction ids
 * that the media server echoes in its answer (set by the channel that sends it).
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.EventRequest")
data class EventRequest(
    var clientMappingId: String? = null,
    val transactionId: String? = null,
    val event: EventEnvelope,
) {
    /** The form the Java callers use: bit 1 of the mask leaves clientMappingId out, bit 2 transactionId. */
    constructor(clientMappingId: String?, transactionId: String?, event: EventEnvelope, mask: Int) : this(
        if (mask and 1 != 0) null else clientMappingId,
        if (mask and 2 != 0) null else transactionId,
        event
    )

    /** The serializer under the name the Java serializers use. */
    object Serializer : KSerializer<EventRequest> by serializer()
}
