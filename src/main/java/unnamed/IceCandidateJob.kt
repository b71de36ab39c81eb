package unnamed

import org.webrtc.IceCandidate

/**  Trickles the ICE candidate for the peer. **/
internal suspend inline fun RemoteConnectionImpl.iceCandidateJob(peerId: Long, candidate: IceCandidate) {
    // Forwarded as it is reported; nothing here batches or filters candidates.
    trickle(null, peerId, candidate)
}
