package unnamed

import kotlinx.serialization.Serializable

/** The media server's SDP answer to a connection's offer (SDP_ANSWER): its type and description. */
@Serializable
data class SdpAnswer(
    @JvmField val type: String,
    @JvmField val sdp: String,
)
