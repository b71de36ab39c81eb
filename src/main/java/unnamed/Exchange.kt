package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a conference request goes: the handler's name on the media server (such as
 * "detach_plugin" or "sending_ice_candidate_trickle") and the kind of endpoint ("SERVER").
 */
@Serializable
@SerialName("com.zoho.showtime.conference.model.request.Exchange")
data class Exchange(val name: String, val type: String) {
    /** The serializer under the name the Java serializers use. */
    object ExchangeSerializer : KSerializer<Exchange> by serializer()
}
