package unnamed

/** A failure of a WebRTC connection (its ICE, SDP or peer connection): a code, a message and a cause. */
interface RtcError : WebRtcFailure {
    val code: Int?
    val message: String?
    val cause: String?
}
