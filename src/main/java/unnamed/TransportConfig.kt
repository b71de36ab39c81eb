package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One ICE server of the media connection that the server's init-connection event names (udp,
 * tcp, stun, turns): its URL and, for TURN servers, the credentials.
 */
@Serializable
class TransportConfig(
    @JvmField val url: String,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null
) {
    override fun toString() = "TransportConfig(url=$url, username=$username)"

    /** The generated serializer under the name InitConnectionEvent's serializer uses. */
    object TransportConfigSerializer : KSerializer<TransportConfig> by serializer()
}
