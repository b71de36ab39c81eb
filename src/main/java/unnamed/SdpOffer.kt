package unnamed

import kotlinx.serialization.Serializable

/** An SDP offer that the media server sends to a connection (SDP_OFFER): its type and description. */
@Serializable
data class SdpOffer(
    @JvmField val type: String,
    @JvmField val sdp: String,
)
