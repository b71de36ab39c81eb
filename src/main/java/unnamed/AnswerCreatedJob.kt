package unnamed

import org.webrtc.SessionDescription

/**  Sends the SDP of the created answer for the peer. **/
internal suspend inline fun RemoteConnectionImpl.answerCreatedJob(peerId: Long, description: SessionDescription) {
    // Only the SDP text goes out, and the first argument is null.
    startStream(null, peerId, description.description)
}
